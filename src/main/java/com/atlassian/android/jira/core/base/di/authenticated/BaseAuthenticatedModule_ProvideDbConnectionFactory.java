/*
 * Dagger Factory that builds an AuthenticatedDbConnection by passing the current Context and IO
 * Scheduler to BaseAuthenticatedModule.provideDbConnection. Each get() call asks both providers
 * for a value and calls the module again, and the factory keeps no result, so any sharing of the
 * connection depends on how the supplied providers and component are scoped.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.AuthenticatedDbConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class BaseAuthenticatedModule_ProvideDbConnectionFactory implements Factory<AuthenticatedDbConnection> {
  private final BaseAuthenticatedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public BaseAuthenticatedModule_ProvideDbConnectionFactory(BaseAuthenticatedModule module,
      Provider<Context> contextProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public AuthenticatedDbConnection get() {
    return provideDbConnection(module, contextProvider.get(), ioSchedulerProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideDbConnectionFactory create(
      BaseAuthenticatedModule module, Provider<Context> contextProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new BaseAuthenticatedModule_ProvideDbConnectionFactory(module, contextProvider, ioSchedulerProvider);
  }

  public static AuthenticatedDbConnection provideDbConnection(BaseAuthenticatedModule instance,
      Context context, Scheduler ioScheduler) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null connection fails here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDbConnection(context, ioScheduler));
  }
}
