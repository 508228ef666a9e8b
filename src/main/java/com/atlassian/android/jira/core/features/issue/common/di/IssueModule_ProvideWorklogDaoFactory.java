/*
 * Obtains the WorklogDao from the AuthenticatedRoomDatabase: get() resolves the database from
 * dbProvider and IssueModule.provideWorklogDao derives the DAO from it.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.WorklogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideWorklogDaoFactory implements Factory<WorklogDao> {
  private final IssueModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  public IssueModule_ProvideWorklogDaoFactory(IssueModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WorklogDao get() {
    // The database is resolved each time get() runs; the factory itself never holds the database
    // or the DAO.
    return provideWorklogDao(module, dbProvider.get());
  }

  public static IssueModule_ProvideWorklogDaoFactory create(IssueModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider) {
    return new IssueModule_ProvideWorklogDaoFactory(module, dbProvider);
  }

  public static WorklogDao provideWorklogDao(IssueModule instance, AuthenticatedRoomDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorklogDao(db));
  }
}
