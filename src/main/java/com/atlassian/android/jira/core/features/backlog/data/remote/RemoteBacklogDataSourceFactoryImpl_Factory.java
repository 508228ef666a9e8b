/*
 * Supplies RemoteBacklogDataSourceFactoryImpl for Dagger. Its get method hands the REST and
 * GraphQL data-source providers through unresolved and resolves only the feature-flag client. The
 * built factory can therefore put off creating either remote data source until it asks its
 * provider, and building the factory alone constructs neither of them.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteBacklogDataSourceFactoryImpl_Factory implements Factory<RemoteBacklogDataSourceFactoryImpl> {
  private final Provider<RemoteBacklogDataSourceImpl> restProvider;

  private final Provider<GraphqlRemoteBacklogDataSource> gqlProvider;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public RemoteBacklogDataSourceFactoryImpl_Factory(
      Provider<RemoteBacklogDataSourceImpl> restProvider,
      Provider<GraphqlRemoteBacklogDataSource> gqlProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.restProvider = restProvider;
    this.gqlProvider = gqlProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public RemoteBacklogDataSourceFactoryImpl get() {
    // Passing the Provider objects instead of their values keeps both data-source implementations
    // lazy; only featureFlagClientProvider is called here, once per get.
    return newInstance(restProvider, gqlProvider, featureFlagClientProvider.get());
  }

  public static RemoteBacklogDataSourceFactoryImpl_Factory create(
      Provider<RemoteBacklogDataSourceImpl> restProvider,
      Provider<GraphqlRemoteBacklogDataSource> gqlProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new RemoteBacklogDataSourceFactoryImpl_Factory(restProvider, gqlProvider, featureFlagClientProvider);
  }

  /**
   * Takes Providers for the two data sources but an already-resolved FeatureFlagClient, in the
   * same order as the constructor.
   */
  public static RemoteBacklogDataSourceFactoryImpl newInstance(
      Provider<RemoteBacklogDataSourceImpl> restProvider,
      Provider<GraphqlRemoteBacklogDataSource> gqlProvider,
      FeatureFlagClient featureFlagClient) {
    return new RemoteBacklogDataSourceFactoryImpl(restProvider, gqlProvider, featureFlagClient);
  }
}
