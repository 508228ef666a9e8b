/*
 * Supplies a GraphQLClient binding by passing an ApolloClient and a GraphQLClientAnalytics to
 * GraphQLModule.INSTANCE.provideAtlassianGraphQLDataSource. Each get() resolves both providers and
 * delegates to the static method, which rejects a null result. Two sibling factories take the same
 * two input types, so which client this binding yields depends only on the module method it calls.
 */
package com.atlassian.android.jira.core.graphql;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQLModule_ProvideAtlassianGraphQLDataSourceFactory implements Factory<GraphQLClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<GraphQLClientAnalytics> analyticsProvider;

  public GraphQLModule_ProvideAtlassianGraphQLDataSourceFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GraphQLClient get() {
    return provideAtlassianGraphQLDataSource(apolloClientProvider.get(), analyticsProvider.get());
  }

  public static GraphQLModule_ProvideAtlassianGraphQLDataSourceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    return new GraphQLModule_ProvideAtlassianGraphQLDataSourceFactory(apolloClientProvider, analyticsProvider);
  }

  public static GraphQLClient provideAtlassianGraphQLDataSource(ApolloClient apolloClient,
      GraphQLClientAnalytics analytics) {
    // A null client from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(GraphQLModule.INSTANCE.provideAtlassianGraphQLDataSource(apolloClient, analytics));
  }
}
