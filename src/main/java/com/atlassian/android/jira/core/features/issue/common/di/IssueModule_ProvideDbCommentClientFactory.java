/*
 * Dagger factory that builds a DbCommentClient by passing an AuthenticatedDbConnection and an I/O
 * Scheduler to IssueModule.provideDbCommentClient. get() asks both providers for their values on
 * every call and keeps no cache of its own, so any reuse of the client is decided outside this
 * class. The static provideDbCommentClient lets callers pass the values directly, and
 * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.AuthenticatedDbConnection;
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueModule_ProvideDbCommentClientFactory
    implements Factory<DbCommentClient> {
  private final IssueModule module;

  private final Provider<AuthenticatedDbConnection> dbConnectionProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public IssueModule_ProvideDbCommentClientFactory(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dbConnectionProvider = dbConnectionProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DbCommentClient get() {
    return provideDbCommentClient(
        module, dbConnectionProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; none of them is resolved until get() runs.
   */
  public static IssueModule_ProvideDbCommentClientFactory create(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new IssueModule_ProvideDbCommentClientFactory(module, dbConnectionProvider, ioSchedulerProvider);
  }

  public static DbCommentClient provideDbCommentClient(
      IssueModule instance, AuthenticatedDbConnection dbConnection, Scheduler ioScheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbCommentClient(dbConnection, ioScheduler));
  }
}
