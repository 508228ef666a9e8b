package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.dashboard.DbDashboardQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out DbDashboardQueries that the module derives from the authenticated database.
 */
public final class DashboardsDataModule_ProvideDashboardQueriesFactory implements Factory<DbDashboardQueries> {
  private final DashboardsDataModule module;

  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public DashboardsDataModule_ProvideDashboardQueriesFactory(DashboardsDataModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbDashboardQueries get() {
    // The database is fetched from dbProvider on each call before the module builds the queries
    // from it.
    return provideDashboardQueries(module, dbProvider.get());
  }

  public static DashboardsDataModule_ProvideDashboardQueriesFactory create(
      DashboardsDataModule module, Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new DashboardsDataModule_ProvideDashboardQueriesFactory(module, dbProvider);
  }

  public static DbDashboardQueries provideDashboardQueries(DashboardsDataModule instance,
      AuthenticatedDelightDatabase db) {
    // A null from the module method fails here with NullPointerException instead of surfacing
    // later at a query call.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardQueries(db));
  }
}
