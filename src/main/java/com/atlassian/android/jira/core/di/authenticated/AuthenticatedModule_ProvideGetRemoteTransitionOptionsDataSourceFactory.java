/*
 * Binds RemoteTransitionOptionsDataSource to a GqlTransitionOptionsDataSource: get() takes the
 * GraphQL-backed source from its provider and lets AuthenticatedModule return it under the remote
 * interface. It mirrors the local transition options factory, which does the same for the local
 * data source.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.remote.GqlTransitionOptionsDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteTransitionOptionsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetRemoteTransitionOptionsDataSourceFactory implements Factory<RemoteTransitionOptionsDataSource> {
  private final AuthenticatedModule module;

  private final Provider<GqlTransitionOptionsDataSource> sourceProvider;

  public AuthenticatedModule_ProvideGetRemoteTransitionOptionsDataSourceFactory(
      AuthenticatedModule module,
      Provider<GqlTransitionOptionsDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteTransitionOptionsDataSource get() {
    // Each call of get() does a fresh provider lookup and module call, and this class keeps no
    // result.
    return provideGetRemoteTransitionOptionsDataSource(module, sourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGetRemoteTransitionOptionsDataSourceFactory create(
      AuthenticatedModule module,
      Provider<GqlTransitionOptionsDataSource> sourceProvider) {
    return new AuthenticatedModule_ProvideGetRemoteTransitionOptionsDataSourceFactory(module, sourceProvider);
  }

  public static RemoteTransitionOptionsDataSource provideGetRemoteTransitionOptionsDataSource(
      AuthenticatedModule module, GqlTransitionOptionsDataSource source) {
    // A null from the module method causes checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(module.provideGetRemoteTransitionOptionsDataSource(source));
  }
}
