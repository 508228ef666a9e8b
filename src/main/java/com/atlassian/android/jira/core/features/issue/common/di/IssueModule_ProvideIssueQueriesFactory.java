/*
 * Provides the issue query object built from the authenticated database. get resolves the database
 * from dbProvider and hands it to the module's provideIssueQueries, and the static provide method
 * rejects a null result. The database is not touched when the factory is created, only when get
 * runs.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueQueriesFactory implements Factory<DbIssueQueries> {
  private final IssueModule module;

  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public IssueModule_ProvideIssueQueriesFactory(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbIssueQueries get() {
    // Each call resolves the database and rebuilds the queries through the module; nothing is kept
    // between calls.
    return provideIssueQueries(module, dbProvider.get());
  }

  public static IssueModule_ProvideIssueQueriesFactory create(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new IssueModule_ProvideIssueQueriesFactory(module, dbProvider);
  }

  public static DbIssueQueries provideIssueQueries(IssueModule instance,
      AuthenticatedDelightDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueQueries(db));
  }
}
