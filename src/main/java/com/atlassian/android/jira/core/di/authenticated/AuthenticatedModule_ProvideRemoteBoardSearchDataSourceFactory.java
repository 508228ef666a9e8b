/*
 * Supplies the remote board search data source by resolving the implementation from a provider and
 * handing it to the module's provides method, which returns it under the interface type. Nothing
 * is cached, so every get() call goes through the provider and the module again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardSearchDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideRemoteBoardSearchDataSourceFactory implements Factory<RemoteBoardSearchDataSource> {
  private final AuthenticatedModule module;

  private final Provider<RemoteBoardSearchDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvideRemoteBoardSearchDataSourceFactory(
      AuthenticatedModule module, Provider<RemoteBoardSearchDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteBoardSearchDataSource get() {
    // Provider first, then module; a failure in the provider means the module is not called.
    return provideRemoteBoardSearchDataSource(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideRemoteBoardSearchDataSourceFactory create(
      AuthenticatedModule module, Provider<RemoteBoardSearchDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvideRemoteBoardSearchDataSourceFactory(module, implProvider);
  }

  public static RemoteBoardSearchDataSource provideRemoteBoardSearchDataSource(
      AuthenticatedModule instance, RemoteBoardSearchDataSourceImpl impl) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteBoardSearchDataSource(impl));
  }
}
