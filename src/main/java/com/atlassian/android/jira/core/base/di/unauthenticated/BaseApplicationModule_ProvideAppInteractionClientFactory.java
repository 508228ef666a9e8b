/*
 * Dagger Factory that builds a DbAppInteractionClient from a DbConnection and an IO Scheduler
 * through BaseApplicationModule.provideAppInteractionClient. Each get() call resolves both
 * providers and calls the module again, so the factory caches nothing, and a null from the module
 * becomes a NullPointerException.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.DbConnection;
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class BaseApplicationModule_ProvideAppInteractionClientFactory implements Factory<DbAppInteractionClient> {
  private final BaseApplicationModule module;

  private final Provider<DbConnection> dbConnectionProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public BaseApplicationModule_ProvideAppInteractionClientFactory(BaseApplicationModule module,
      Provider<DbConnection> dbConnectionProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.dbConnectionProvider = dbConnectionProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DbAppInteractionClient get() {
    // Java evaluates arguments left to right, so the DbConnection provider is resolved before the
    // Scheduler provider on every call.
    return provideAppInteractionClient(module, dbConnectionProvider.get(), ioSchedulerProvider.get());
  }

  public static BaseApplicationModule_ProvideAppInteractionClientFactory create(
      BaseApplicationModule module, Provider<DbConnection> dbConnectionProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new BaseApplicationModule_ProvideAppInteractionClientFactory(module, dbConnectionProvider, ioSchedulerProvider);
  }

  public static DbAppInteractionClient provideAppInteractionClient(BaseApplicationModule instance,
      DbConnection dbConnection, Scheduler ioScheduler) {
    // The static form takes already resolved values, and get() delegates to it after resolving
    // them.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInteractionClient(dbConnection, ioScheduler));
  }
}
