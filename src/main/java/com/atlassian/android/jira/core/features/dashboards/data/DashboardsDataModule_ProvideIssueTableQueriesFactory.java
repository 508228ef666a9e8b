package com.atlassian.android.jira.core.features.dashboards.data;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.jira.feature.dashboards.DbDashboardIssueTableQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out DbDashboardIssueTableQueries that the module builds on the account's database driver.
 */
public final class DashboardsDataModule_ProvideIssueTableQueriesFactory implements Factory<DbDashboardIssueTableQueries> {
  private final DashboardsDataModule module;

  private final Provider<SqlDriver> driverProvider;

  public DashboardsDataModule_ProvideIssueTableQueriesFactory(DashboardsDataModule module,
      Provider<SqlDriver> driverProvider) {
    this.module = module;
    this.driverProvider = driverProvider;
  }

  @Override
  public DbDashboardIssueTableQueries get() {
    // The driver is fetched from driverProvider on each call before the module builds the queries
    // on it.
    return provideIssueTableQueries(module, driverProvider.get());
  }

  public static DashboardsDataModule_ProvideIssueTableQueriesFactory create(
      DashboardsDataModule module, Provider<SqlDriver> driverProvider) {
    return new DashboardsDataModule_ProvideIssueTableQueriesFactory(module, driverProvider);
  }

  public static DbDashboardIssueTableQueries provideIssueTableQueries(DashboardsDataModule instance,
      SqlDriver driver) {
    // A null from provideIssueTableQueries fails here with NullPointerException instead of at the
    // first query.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueTableQueries(driver));
  }
}
