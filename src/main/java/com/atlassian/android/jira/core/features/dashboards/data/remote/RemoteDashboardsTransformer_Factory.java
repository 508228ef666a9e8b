/*
 * Supplies RemoteDashboardsTransformer objects, which take no dependencies, through one shared
 * factory.
 */
package com.atlassian.android.jira.core.features.dashboards.data.remote;

import dagger.internal.Factory;

public final class RemoteDashboardsTransformer_Factory implements Factory<RemoteDashboardsTransformer> {
  @Override
  public RemoteDashboardsTransformer get() {
    return newInstance();
  }

  public static RemoteDashboardsTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDashboardsTransformer newInstance() {
    return new RemoteDashboardsTransformer();
  }

  /**
   * The holder class defers building the single factory until create first touches it, and Java
   * class initialisation runs that setup exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final RemoteDashboardsTransformer_Factory INSTANCE = new RemoteDashboardsTransformer_Factory();
  }
}
