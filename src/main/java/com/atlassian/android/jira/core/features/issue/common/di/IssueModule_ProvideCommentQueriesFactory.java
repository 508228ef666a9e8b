/*
 * Derives DbCommentQueries from the AuthenticatedDelightDatabase in the graph. Each get() resolves
 * the database from its provider, asks IssueModule.provideCommentQueries for the queries object,
 * and null-checks the result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCommentQueriesFactory implements Factory<DbCommentQueries> {
  private final IssueModule module;

  /**
   * The database is resolved on each get() rather than at construction, so the factory can be
   * created before a database instance exists.
   */
  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public IssueModule_ProvideCommentQueriesFactory(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbCommentQueries get() {
    return provideCommentQueries(module, dbProvider.get());
  }

  public static IssueModule_ProvideCommentQueriesFactory create(IssueModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new IssueModule_ProvideCommentQueriesFactory(module, dbProvider);
  }

  public static DbCommentQueries provideCommentQueries(IssueModule module,
      AuthenticatedDelightDatabase db) {
    // A null queries object from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.provideCommentQueries(db));
  }
}
