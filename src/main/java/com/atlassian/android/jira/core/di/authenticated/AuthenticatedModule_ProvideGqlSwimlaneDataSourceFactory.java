/*
 * Supplies the SwimlaneDataSource binding with a GqlSwimlaneDataSource: get() resolves the GraphQL
 * source, and AuthenticatedModule returns it as the general swimlane interface.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.board.data.SwimlaneDataSource;
import com.atlassian.android.jira.core.features.board.data.remote.GqlSwimlaneDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGqlSwimlaneDataSourceFactory implements Factory<SwimlaneDataSource> {
  private final AuthenticatedModule module;

  /**
   * Read only inside get(), so the GraphQL source is not requested when the factory is
   * constructed.
   */
  private final Provider<GqlSwimlaneDataSource> sourceProvider;

  public AuthenticatedModule_ProvideGqlSwimlaneDataSourceFactory(AuthenticatedModule module,
      Provider<GqlSwimlaneDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SwimlaneDataSource get() {
    return provideGqlSwimlaneDataSource(module, sourceProvider.get());
  }

  public static AuthenticatedModule_ProvideGqlSwimlaneDataSourceFactory create(
      AuthenticatedModule module, Provider<GqlSwimlaneDataSource> sourceProvider) {
    return new AuthenticatedModule_ProvideGqlSwimlaneDataSourceFactory(module, sourceProvider);
  }

  public static SwimlaneDataSource provideGqlSwimlaneDataSource(AuthenticatedModule module,
      GqlSwimlaneDataSource source) {
    // Rejects a null from the module method by throwing, and each call builds its result anew
    // through the provider and the module.
    return Preconditions.checkNotNullFromProvides(module.provideGqlSwimlaneDataSource(source));
  }
}
