package com.atlassian.android.jira.core.features.dashboards.data;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.jira.feature.dashboards.DbDashboardQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out DbDashboardQueries that the module builds on the account's database driver.
 */
public final class DashboardsDataModule_ProvideDashboardQueriesFactory implements Factory<DbDashboardQueries> {
  private final DashboardsDataModule module;

  private final Provider<SqlDriver> driverProvider;

  public DashboardsDataModule_ProvideDashboardQueriesFactory(DashboardsDataModule module,
      Provider<SqlDriver> driverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
  }

  @Override
  public DbDashboardQueries get() {
    // The driver is fetched from driverProvider on each call before the module builds the queries
    // on it.
    return provideDashboardQueries(module, driverProvider.get());
  }

  public static DashboardsDataModule_ProvideDashboardQueriesFactory create(
      DashboardsDataModule module, Provider<SqlDriver> driverProvider) {
    return new DashboardsDataModule_ProvideDashboardQueriesFactory(module, driverProvider);
  }

  public static DbDashboardQueries provideDashboardQueries(DashboardsDataModule instance,
      SqlDriver driver) {
    // A null from the module method fails here with NullPointerException instead of surfacing
    // later at a query call.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardQueries(driver));
  }
}
