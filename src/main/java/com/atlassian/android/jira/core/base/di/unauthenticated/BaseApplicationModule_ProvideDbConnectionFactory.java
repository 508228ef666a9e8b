/*
 * Dagger Factory that builds the DbConnection by passing an IO Scheduler, the AuthApi and a
 * DbVersionLogImpl to BaseApplicationModule.provideDbConnection. The three providers are stored
 * unchanged when the factory is built and resolved only when get() runs, in the order scheduler,
 * auth API, version log, and every get() call repeats that and calls the module again.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.DbConnection;
import com.atlassian.android.jira.core.common.internal.data.local.sql.DbVersionLogImpl;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class BaseApplicationModule_ProvideDbConnectionFactory implements Factory<DbConnection> {
  private final BaseApplicationModule module;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DbVersionLogImpl> dbVersionLogProvider;

  public BaseApplicationModule_ProvideDbConnectionFactory(BaseApplicationModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<AuthApi> authApiProvider,
      Provider<DbVersionLogImpl> dbVersionLogProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.authApiProvider = authApiProvider;
    this.dbVersionLogProvider = dbVersionLogProvider;
  }

  @Override
  public DbConnection get() {
    return provideDbConnection(module, ioSchedulerProvider.get(), authApiProvider.get(), dbVersionLogProvider.get());
  }

  public static BaseApplicationModule_ProvideDbConnectionFactory create(
      BaseApplicationModule module, Provider<Scheduler> ioSchedulerProvider,
      Provider<AuthApi> authApiProvider, Provider<DbVersionLogImpl> dbVersionLogProvider) {
    // create only wraps the providers; nothing is resolved or built until get() is called.
    return new BaseApplicationModule_ProvideDbConnectionFactory(module, ioSchedulerProvider, authApiProvider, dbVersionLogProvider);
  }

  public static DbConnection provideDbConnection(BaseApplicationModule instance,
      Scheduler ioScheduler, AuthApi authApi, DbVersionLogImpl dbVersionLog) {
    // checkNotNullFromProvides turns a null connection from the module into a
    // NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDbConnection(ioScheduler, authApi, dbVersionLog));
  }
}
