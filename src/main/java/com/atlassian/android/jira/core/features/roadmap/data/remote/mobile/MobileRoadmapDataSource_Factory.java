/*
 * Builds MobileRoadmapDataSource instances for Dagger from two providers, one for the
 * GraphQLClient and one for the MobileRoadmapTransformer. The providers are stored at construction
 * and queried only inside get(), so dependencies are resolved at request time rather than when the
 * factory is made.
 */
package com.atlassian.android.jira.core.features.roadmap.data.remote.mobile;

import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileRoadmapDataSource_Factory implements Factory<MobileRoadmapDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<MobileRoadmapTransformer> transformerProvider;

  public MobileRoadmapDataSource_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<MobileRoadmapTransformer> transformerProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MobileRoadmapDataSource get() {
    // Both providers are asked again on every call, so each get() yields a new data source;
    // whether the client and transformer are shared depends on what the providers return.
    return newInstance(graphQLClientProvider.get(), transformerProvider.get());
  }

  public static MobileRoadmapDataSource_Factory create(Provider<GraphQLClient> graphQLClientProvider,
      Provider<MobileRoadmapTransformer> transformerProvider) {
    return new MobileRoadmapDataSource_Factory(graphQLClientProvider, transformerProvider);
  }

  public static MobileRoadmapDataSource newInstance(GraphQLClient graphQLClient,
      MobileRoadmapTransformer transformer) {
    return new MobileRoadmapDataSource(graphQLClient, transformer);
  }
}
