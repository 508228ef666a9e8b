package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.dashboard.DbDashboardIssueTableQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out DbDashboardIssueTableQueries that the module derives from the authenticated database.
 */
public final class DashboardsDataModule_ProvideIssueTableQueriesFactory implements Factory<DbDashboardIssueTableQueries> {
  private final DashboardsDataModule module;

  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public DashboardsDataModule_ProvideIssueTableQueriesFactory(DashboardsDataModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbDashboardIssueTableQueries get() {
    // The database is fetched from dbProvider on each call before the module builds the queries
    // from it.
    return provideIssueTableQueries(module, dbProvider.get());
  }

  public static DashboardsDataModule_ProvideIssueTableQueriesFactory create(
      DashboardsDataModule module, Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new DashboardsDataModule_ProvideIssueTableQueriesFactory(module, dbProvider);
  }

  public static DbDashboardIssueTableQueries provideIssueTableQueries(DashboardsDataModule instance,
      AuthenticatedDelightDatabase db) {
    // A null from provideIssueTableQueries fails here with NullPointerException instead of at the
    // first query.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueTableQueries(db));
  }
}
