/*
 * Supplies AppAdfFieldContainer to Dagger with no dependencies: every get constructs a new
 * instance through newInstance, and create hands out a single lazily initialized factory from
 * InstanceHolder.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.adf;

import dagger.internal.Factory;

public final class AppAdfFieldContainer_Factory implements Factory<AppAdfFieldContainer> {
  @Override
  public AppAdfFieldContainer get() {
    return newInstance();
  }

  public static AppAdfFieldContainer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppAdfFieldContainer newInstance() {
    return new AppAdfFieldContainer();
  }

  private static final class InstanceHolder {
    private static final AppAdfFieldContainer_Factory INSTANCE = new AppAdfFieldContainer_Factory();
  }
}
