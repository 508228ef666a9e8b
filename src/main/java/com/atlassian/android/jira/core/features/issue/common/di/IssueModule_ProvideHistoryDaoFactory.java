/*
 * Adapts IssueModule's HistoryDao provision to Dagger's Factory interface: get() pulls a database
 * from its provider, hands it to the module and rejects a null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HistoryDao obtained by IssueModule from the AuthenticatedRoomDatabase.
 */
public final class IssueModule_ProvideHistoryDaoFactory implements Factory<HistoryDao> {
  private final IssueModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public IssueModule_ProvideHistoryDaoFactory(IssueModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HistoryDao get() {
    // Nothing is cached here, so each get() asks dbProvider for a database and the module for a
    // DAO.
    return provideHistoryDao(module, dbProvider.get());
  }

  public static IssueModule_ProvideHistoryDaoFactory create(IssueModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new IssueModule_ProvideHistoryDaoFactory(module, dbProvider);
  }

  public static HistoryDao provideHistoryDao(IssueModule instance, AuthenticatedRoomDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // DAO fails here and not where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(db));
  }
}
