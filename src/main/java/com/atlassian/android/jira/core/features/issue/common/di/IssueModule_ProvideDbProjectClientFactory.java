/*
 * Dagger factory for the DbProjectClient that IssueModule.provideDbProjectClient builds from an
 * AuthenticatedDbConnection and an I/O Scheduler. Each get() call fetches both values from their
 * providers and calls the module again, so this class itself does not keep one client alive. The
 * static provideDbProjectClient takes the values directly, and checkNotNullFromProvides turns a
 * null result from the module into a NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.AuthenticatedDbConnection;
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueModule_ProvideDbProjectClientFactory
    implements Factory<DbProjectClient> {
  private final IssueModule module;

  private final Provider<AuthenticatedDbConnection> dbConnectionProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public IssueModule_ProvideDbProjectClientFactory(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dbConnectionProvider = dbConnectionProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DbProjectClient get() {
    return provideDbProjectClient(
        module, dbConnectionProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; the connection and scheduler are first requested in get().
   */
  public static IssueModule_ProvideDbProjectClientFactory create(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new IssueModule_ProvideDbProjectClientFactory(module, dbConnectionProvider, ioSchedulerProvider);
  }

  public static DbProjectClient provideDbProjectClient(
      IssueModule instance, AuthenticatedDbConnection dbConnection, Scheduler ioScheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbProjectClient(dbConnection, ioScheduler));
  }
}
