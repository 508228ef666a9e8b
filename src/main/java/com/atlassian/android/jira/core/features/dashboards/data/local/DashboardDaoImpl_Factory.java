/*
 * Hands Dagger DashboardDaoImpl objects built around the DbDashboardQueries pulled from the
 * injected provider; get resolves that dependency and delegates to newInstance.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local;

import com.atlassian.jira.feature.dashboards.DbDashboardQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardDaoImpl_Factory implements Factory<DashboardDaoImpl> {
  private final Provider<DbDashboardQueries> dashboardQueriesProvider;

  public DashboardDaoImpl_Factory(Provider<DbDashboardQueries> dashboardQueriesProvider) {
    this.dashboardQueriesProvider = dashboardQueriesProvider;
  }

  @Override
  public DashboardDaoImpl get() {
    return newInstance(dashboardQueriesProvider.get());
  }

  public static DashboardDaoImpl_Factory create(
      Provider<DbDashboardQueries> dashboardQueriesProvider) {
    return new DashboardDaoImpl_Factory(dashboardQueriesProvider);
  }

  /**
   * Static entry point that skips the provider, for callers that already hold a
   * DbDashboardQueries; it still builds a new DAO on every call.
   */
  public static DashboardDaoImpl newInstance(DbDashboardQueries dashboardQueries) {
    return new DashboardDaoImpl(dashboardQueries);
  }
}
