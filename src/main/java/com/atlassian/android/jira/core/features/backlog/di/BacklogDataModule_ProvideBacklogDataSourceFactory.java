/*
 * Builds the RemoteBacklogDataSource binding from four inputs: the current BoardMeta, a REST data
 * source factory, a FeatureFlagClient and a provider for the GraphQL data source. The factory
 * stores all four providers. On get() it resolves three of them at once and passes the GraphQL one
 * along unresolved. BacklogDataModule.provideBacklogDataSource decides which data source comes
 * back and whether the GraphQL provider is ever asked for a value.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.features.backlog.data.remote.GraphqlRemoteBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource;
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSourceImpl;
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogDataModule_ProvideBacklogDataSourceFactory implements Factory<RemoteBacklogDataSource> {
  private final Provider<BoardMeta> boardMetaProvider;

  /**
   * Stays a Provider, not a value, all the way into the module method, so a GraphQL data source is
   * only obtained if that method calls get() on it.
   */
  private final Provider<GraphqlRemoteBacklogDataSource> graphqlRemoteDataSourceProvider;

  /**
   * Yields a factory rather than a data source, so the module method builds any REST source itself
   * from its own arguments.
   */
  private final Provider<RemoteBacklogDataSourceImpl.Factory> restRemoteBacklogDataSourceFactoryProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public BacklogDataModule_ProvideBacklogDataSourceFactory(
      Provider<BoardMeta> boardMetaProvider,
      Provider<GraphqlRemoteBacklogDataSource> graphqlRemoteDataSourceProvider,
      Provider<RemoteBacklogDataSourceImpl.Factory> restRemoteBacklogDataSourceFactoryProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.boardMetaProvider = boardMetaProvider;
    this.graphqlRemoteDataSourceProvider = graphqlRemoteDataSourceProvider;
    this.restRemoteBacklogDataSourceFactoryProvider = restRemoteBacklogDataSourceFactoryProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public RemoteBacklogDataSource get() {
    // Argument order must match provideBacklogDataSource. Three providers are resolved here on
    // each call, while graphqlRemoteDataSourceProvider is forwarded as it is.
    return provideBacklogDataSource(boardMetaProvider.get(), graphqlRemoteDataSourceProvider, restRemoteBacklogDataSourceFactoryProvider.get(), featureFlagClientProvider.get());
  }

  public static BacklogDataModule_ProvideBacklogDataSourceFactory create(
      Provider<BoardMeta> boardMetaProvider, Provider<GraphqlRemoteBacklogDataSource> graphqlRemoteDataSourceProvider, Provider<RemoteBacklogDataSourceImpl.Factory> restRemoteBacklogDataSourceFactoryProvider, Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new BacklogDataModule_ProvideBacklogDataSourceFactory(boardMetaProvider, graphqlRemoteDataSourceProvider, restRemoteBacklogDataSourceFactoryProvider, featureFlagClientProvider);
  }

  /**
   * Static entry point that needs no factory instance. Callers must pass the GraphQL source as a
   * Provider, and a null result from the module throws a NullPointerException.
   */
  public static RemoteBacklogDataSource provideBacklogDataSource(BoardMeta boardMeta,
      Provider<GraphqlRemoteBacklogDataSource> graphqlRemoteDataSourceProvider,
      RemoteBacklogDataSourceImpl.Factory restRemoteBacklogDataSourceFactory,
      FeatureFlagClient featureFlagClient) {
    return Preconditions.checkNotNullFromProvides(BacklogDataModule.INSTANCE.provideBacklogDataSource(boardMeta, graphqlRemoteDataSourceProvider, restRemoteBacklogDataSourceFactory, featureFlagClient));
  }
}
