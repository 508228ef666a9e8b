/*
 * Dagger factory that makes a new RestQuickAccessTransformer on every get(), while create()
 * returns the one shared, dependency-free factory.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote;

import dagger.internal.Factory;

public final class RestQuickAccessTransformer_Factory implements Factory<RestQuickAccessTransformer> {
  @Override
  public RestQuickAccessTransformer get() {
    return newInstance();
  }

  public static RestQuickAccessTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestQuickAccessTransformer newInstance() {
    return new RestQuickAccessTransformer();
  }

  /**
   * The holder defers building the shared factory until create() first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RestQuickAccessTransformer_Factory INSTANCE = new RestQuickAccessTransformer_Factory();
  }
}
