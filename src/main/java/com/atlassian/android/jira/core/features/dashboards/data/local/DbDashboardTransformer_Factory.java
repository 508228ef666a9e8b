/*
 * Supplies DbDashboardTransformer objects, which take no dependencies.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local;

import dagger.internal.Factory;

public final class DbDashboardTransformer_Factory implements Factory<DbDashboardTransformer> {
  @Override
  public DbDashboardTransformer get() {
    return newInstance();
  }

  /**
   * The factory sits in a lazily loaded holder class, so create always returns the same factory
   * object, while get still builds a new transformer each time.
   */
  public static DbDashboardTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DbDashboardTransformer newInstance() {
    return new DbDashboardTransformer();
  }

  private static final class InstanceHolder {
    private static final DbDashboardTransformer_Factory INSTANCE = new DbDashboardTransformer_Factory();
  }
}
