/*
 * Supplies RemoteGetDashboardsDataSourceImpl objects to Dagger. It resolves a GraphQLClient and a
 * RemoteDashboardsTransformer from their providers and hands them to the constructor. create
 * captures the providers without reading them, get reads them on demand, and newInstance lets a
 * caller pass dependencies it already holds.
 */
package com.atlassian.android.jira.core.features.dashboards.data.remote;

import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteGetDashboardsDataSourceImpl_Factory implements Factory<RemoteGetDashboardsDataSourceImpl> {
  private final Provider<GraphQLClient> graphQlClientProvider;

  private final Provider<RemoteDashboardsTransformer> transformerProvider;

  public RemoteGetDashboardsDataSourceImpl_Factory(Provider<GraphQLClient> graphQlClientProvider,
      Provider<RemoteDashboardsTransformer> transformerProvider) {
    this.graphQlClientProvider = graphQlClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteGetDashboardsDataSourceImpl get() {
    // Each call resolves both providers and constructs a new data source, so two requests never
    // share one instance created here.
    return newInstance(graphQlClientProvider.get(), transformerProvider.get());
  }

  public static RemoteGetDashboardsDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQlClientProvider,
      Provider<RemoteDashboardsTransformer> transformerProvider) {
    return new RemoteGetDashboardsDataSourceImpl_Factory(graphQlClientProvider, transformerProvider);
  }

  public static RemoteGetDashboardsDataSourceImpl newInstance(GraphQLClient graphQlClient,
      RemoteDashboardsTransformer transformer) {
    return new RemoteGetDashboardsDataSourceImpl(graphQlClient, transformer);
  }
}
