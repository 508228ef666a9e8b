/*
 * Builds LocalDashboardsDataSourceImpl objects for Dagger from a DashboardDao and a
 * DbDashboardTransformer, each drawn from its own provider. create stores the two providers, and
 * get reads both and hands them to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.dashboards.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDashboardsDataSourceImpl_Factory implements Factory<LocalDashboardsDataSourceImpl> {
  /**
   * Typed on the DashboardDao interface, so the data source receives whichever implementation
   * Dagger binds to it.
   */
  private final Provider<DashboardDao> dashboardDaoProvider;

  private final Provider<DbDashboardTransformer> transformerProvider;

  public LocalDashboardsDataSourceImpl_Factory(Provider<DashboardDao> dashboardDaoProvider,
      Provider<DbDashboardTransformer> transformerProvider) {
    this.dashboardDaoProvider = dashboardDaoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public LocalDashboardsDataSourceImpl get() {
    // Providers are read in constructor-argument order, DAO first and transformer second, and both
    // are read anew on every call.
    return newInstance(dashboardDaoProvider.get(), transformerProvider.get());
  }

  public static LocalDashboardsDataSourceImpl_Factory create(
      Provider<DashboardDao> dashboardDaoProvider,
      Provider<DbDashboardTransformer> transformerProvider) {
    return new LocalDashboardsDataSourceImpl_Factory(dashboardDaoProvider, transformerProvider);
  }

  public static LocalDashboardsDataSourceImpl newInstance(DashboardDao dashboardDao,
      DbDashboardTransformer transformer) {
    return new LocalDashboardsDataSourceImpl(dashboardDao, transformer);
  }
}
