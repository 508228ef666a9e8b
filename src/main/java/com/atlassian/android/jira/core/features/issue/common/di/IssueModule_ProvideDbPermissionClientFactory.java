/*
 * Dagger factory for the PermissionDao that IssueModule.provideDbPermissionClient builds from an
 * AuthenticatedDbConnection and an I/O Scheduler. get() resolves the connection first, then the
 * scheduler, on every call, and holds no result between calls. The static
 * provideDbPermissionClient skips the providers. Through checkNotNullFromProvides it throws a
 * NullPointerException when the module returns null, instead of handing null to the code that
 * injected it.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionDao;
import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.AuthenticatedDbConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueModule_ProvideDbPermissionClientFactory
    implements Factory<PermissionDao> {
  private final IssueModule module;

  private final Provider<AuthenticatedDbConnection> dbConnectionProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public IssueModule_ProvideDbPermissionClientFactory(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dbConnectionProvider = dbConnectionProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PermissionDao get() {
    return provideDbPermissionClient(
        module, dbConnectionProvider.get(), ioSchedulerProvider.get());
  }

  /**
   * Stores the providers without calling them, so building the factory has no side effects.
   */
  public static IssueModule_ProvideDbPermissionClientFactory create(
      IssueModule module,
      Provider<AuthenticatedDbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new IssueModule_ProvideDbPermissionClientFactory(module, dbConnectionProvider, ioSchedulerProvider);
  }

  public static PermissionDao provideDbPermissionClient(
      IssueModule instance, AuthenticatedDbConnection dbConnection, Scheduler ioScheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideDbPermissionClient(dbConnection, ioScheduler));
  }
}
