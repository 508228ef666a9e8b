/*
 * Supplies the RemoteBacklogDataSourceFactory binding by delegating to
 * AuthenticatedModule.proivideRemoteBacklogDataSourceFactory. get() takes a
 * RemoteBacklogDataSourceFactoryImpl from its provider on each call and passes it, with the stored
 * module, to the static helper. The helper calls the module and null-checks what it returns.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSourceFactory;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSourceFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProivideRemoteBacklogDataSourceFactoryFactory implements Factory<RemoteBacklogDataSourceFactory> {
  /**
   * The module instance whose provision method builds the result; every get() goes to this same
   * object.
   */
  private final AuthenticatedModule module;

  private final Provider<RemoteBacklogDataSourceFactoryImpl> factoryProvider;

  public AuthenticatedModule_ProivideRemoteBacklogDataSourceFactoryFactory(
      AuthenticatedModule module,
      Provider<RemoteBacklogDataSourceFactoryImpl> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RemoteBacklogDataSourceFactory get() {
    // Each call asks the provider again, so whether callers share one implementation depends on
    // how that provider is scoped.
    return proivideRemoteBacklogDataSourceFactory(module, factoryProvider.get());
  }

  public static AuthenticatedModule_ProivideRemoteBacklogDataSourceFactoryFactory create(
      AuthenticatedModule module,
      Provider<RemoteBacklogDataSourceFactoryImpl> factoryProvider) {
    return new AuthenticatedModule_ProivideRemoteBacklogDataSourceFactoryFactory(module, factoryProvider);
  }

  public static RemoteBacklogDataSourceFactory proivideRemoteBacklogDataSourceFactory(
      AuthenticatedModule instance, RemoteBacklogDataSourceFactoryImpl factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.proivideRemoteBacklogDataSourceFactory(factory));
  }
}
