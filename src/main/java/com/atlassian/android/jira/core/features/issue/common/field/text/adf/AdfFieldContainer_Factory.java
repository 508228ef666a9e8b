/*
 * Supplies AdfFieldContainer objects with no dependencies. It shares one stateless factory and
 * constructs a new container on each get().
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf;

import dagger.internal.Factory;

public final class AdfFieldContainer_Factory implements Factory<AdfFieldContainer> {
  @Override
  public AdfFieldContainer get() {
    return newInstance();
  }

  public static AdfFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdfFieldContainer newInstance() {
    return new AdfFieldContainer();
  }

  /**
   * Class initialization on first access creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AdfFieldContainer_Factory INSTANCE = new AdfFieldContainer_Factory();
  }
}
