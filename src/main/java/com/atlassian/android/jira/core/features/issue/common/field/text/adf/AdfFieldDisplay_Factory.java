/*
 * Dagger factory for AdfFieldDisplay, which needs no dependencies: get and newInstance each build
 * a fresh AdfFieldDisplay, while create returns one shared factory held lazily in InstanceHolder.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf;

import dagger.internal.Factory;

public final class AdfFieldDisplay_Factory implements Factory<AdfFieldDisplay> {
  @Override
  public AdfFieldDisplay get() {
    return newInstance();
  }

  public static AdfFieldDisplay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfFieldDisplay newInstance() {
    return new AdfFieldDisplay();
  }

  private static final class InstanceHolder {
    private static final AdfFieldDisplay_Factory INSTANCE = new AdfFieldDisplay_Factory();
  }
}
