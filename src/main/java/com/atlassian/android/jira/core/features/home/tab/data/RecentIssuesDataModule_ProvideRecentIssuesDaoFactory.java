/*
 * Obtains RecentIssuesDao by passing the AuthenticatedRoomDatabase from dbProvider into
 * RecentIssuesDataModule.provideRecentIssuesDao. The database is not requested until get() is
 * called, so building the factory with create() leaves it unresolved.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentIssuesDataModule_ProvideRecentIssuesDaoFactory implements Factory<RecentIssuesDao> {
  private final RecentIssuesDataModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public RecentIssuesDataModule_ProvideRecentIssuesDaoFactory(RecentIssuesDataModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public RecentIssuesDao get() {
    // Each call fetches the database from the provider and asks the module for the DAO again.
    return provideRecentIssuesDao(module, dbProvider.get());
  }

  public static RecentIssuesDataModule_ProvideRecentIssuesDaoFactory create(
      RecentIssuesDataModule module, Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new RecentIssuesDataModule_ProvideRecentIssuesDaoFactory(module, dbProvider);
  }

  public static RecentIssuesDao provideRecentIssuesDao(RecentIssuesDataModule module,
      AuthenticatedRoomDatabase db) {
    // A null DAO from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRecentIssuesDao(db));
  }
}
