/*
 * Binds RemoteBoardDataSource to a GqlBoardDataSource: get() fetches the GraphQL board source from
 * its provider and passes it to AuthenticatedModule. It then returns the module's result under the
 * remote interface, repeating the lookup on every call.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.remote.GqlBoardDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGraphqlRemoteBoardDataSourceFactory implements Factory<RemoteBoardDataSource> {
  private final AuthenticatedModule module;

  /**
   * Resolved on every get() call, never at construction.
   */
  private final Provider<GqlBoardDataSource> sourceProvider;

  public AuthenticatedModule_ProvideGraphqlRemoteBoardDataSourceFactory(
      AuthenticatedModule module, Provider<GqlBoardDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RemoteBoardDataSource get() {
    return provideGraphqlRemoteBoardDataSource(module, sourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGraphqlRemoteBoardDataSourceFactory create(
      AuthenticatedModule module, Provider<GqlBoardDataSource> sourceProvider) {
    return new AuthenticatedModule_ProvideGraphqlRemoteBoardDataSourceFactory(module, sourceProvider);
  }

  public static RemoteBoardDataSource provideGraphqlRemoteBoardDataSource(
      AuthenticatedModule module, GqlBoardDataSource source) {
    // checkNotNullFromProvides throws if the module method returns null, so code that receives
    // this binding never sees null.
    return Preconditions.checkNotNullFromProvides(module.provideGraphqlRemoteBoardDataSource(source));
  }
}
