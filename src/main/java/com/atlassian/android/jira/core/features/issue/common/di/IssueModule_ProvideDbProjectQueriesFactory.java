/*
 * Supplies project database queries: get takes an AuthenticatedDelightDatabase from its provider
 * and passes it to the issue module's provideDbProjectQueries, which derives the DbProjectQueries
 * from it. The database provider is kept for the factory's lifetime, and nothing is cached between
 * calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideDbProjectQueriesFactory implements Factory<DbProjectQueries> {
  private final IssueModule module;

  private final Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider;

  public IssueModule_ProvideDbProjectQueriesFactory(IssueModule module,
      Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
    this.module = module;
    this.authenticatedDelightDatabaseProvider = authenticatedDelightDatabaseProvider;
  }

  @Override
  public DbProjectQueries get() {
    // The database is requested again on each call, so the result reflects whatever database
    // instance the provider currently returns.
    return provideDbProjectQueries(module, authenticatedDelightDatabaseProvider.get());
  }

  public static IssueModule_ProvideDbProjectQueriesFactory create(IssueModule module,
      Provider<AuthenticatedDelightDatabase> authenticatedDelightDatabaseProvider) {
    return new IssueModule_ProvideDbProjectQueriesFactory(module, authenticatedDelightDatabaseProvider);
  }

  public static DbProjectQueries provideDbProjectQueries(IssueModule instance,
      AuthenticatedDelightDatabase authenticatedDelightDatabase) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDbProjectQueries(authenticatedDelightDatabase));
  }
}
