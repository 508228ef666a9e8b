/*
 * Supplies RecentIssuesDao by handing the AuthenticatedRoomDatabase from its provider to the
 * module's provideRecentIssuesDao. It follows the same pattern as the quick-access DAO factory.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideRecentIssuesDaoFactory implements Factory<com.atlassian.android.jira.core.features.home.data.RecentIssuesDao> {
  private final RecentIssuesDataModule module;
  /**
   * The database is only requested from this provider when a DAO is asked for, not when the
   * factory is built.
   */
  private final Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> dbProvider;

  public RecentIssuesDataModule_ProvideRecentIssuesDaoFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.RecentIssuesDao get() {
    // Each get() fetches the database and calls the module method again, and no DAO is kept here.
    return provideRecentIssuesDao(module, dbProvider.get());
  }

  public static RecentIssuesDataModule_ProvideRecentIssuesDaoFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase> dbProvider) {
    return new RecentIssuesDataModule_ProvideRecentIssuesDaoFactory(module, dbProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.RecentIssuesDao provideRecentIssuesDao(RecentIssuesDataModule instance, com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase db) {
    // A null DAO from the module fails fast with a NullPointerException at this check.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentIssuesDao(db));
  }
}
