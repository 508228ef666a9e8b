/*
 * Provides the issue search query object derived from the authenticated database through the
 * module's provideIssueSearchQueries. The factory stores the module and the database provider. get
 * resolves the database and passes it on, and the static provide method turns a null result into a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueSearchQueriesFactory implements Factory<DbIssueSearchQueries> {
  private final IssueModule module;

  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public IssueModule_ProvideIssueSearchQueriesFactory(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbIssueSearchQueries get() {
    // The database is resolved on every call and the module is asked again each time; reuse of the
    // query object is not handled here.
    return provideIssueSearchQueries(module, dbProvider.get());
  }

  public static IssueModule_ProvideIssueSearchQueriesFactory create(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new IssueModule_ProvideIssueSearchQueriesFactory(module, dbProvider);
  }

  public static DbIssueSearchQueries provideIssueSearchQueries(IssueModule instance,
      AuthenticatedDelightDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueSearchQueries(db));
  }
}
