/*
 * Supplies a GraphQLClient binding through
 * GraphQLModule.INSTANCE.provideJiraMobileExperimentalGraphQLDataSource. create captures the
 * ApolloClient and analytics providers, and get() resolves both on each call before delegating to
 * the static method. The same GraphQLClientAnalytics binding feeds this factory and its two
 * siblings, while the ApolloClient passed in decides which endpoint the client talks to.
 */
package com.atlassian.android.jira.core.graphql;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQLModule_ProvideJiraMobileExperimentalGraphQLDataSourceFactory implements Factory<GraphQLClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<GraphQLClientAnalytics> analyticsProvider;

  public GraphQLModule_ProvideJiraMobileExperimentalGraphQLDataSourceFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GraphQLClient get() {
    // Both providers are resolved on each call, so a new client is requested from the module every
    // time unless the binding is scoped.
    return provideJiraMobileExperimentalGraphQLDataSource(apolloClientProvider.get(), analyticsProvider.get());
  }

  public static GraphQLModule_ProvideJiraMobileExperimentalGraphQLDataSourceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    return new GraphQLModule_ProvideJiraMobileExperimentalGraphQLDataSourceFactory(apolloClientProvider, analyticsProvider);
  }

  public static GraphQLClient provideJiraMobileExperimentalGraphQLDataSource(
      ApolloClient apolloClient, GraphQLClientAnalytics analytics) {
    // A null client from the module throws at this point.
    return Preconditions.checkNotNullFromProvides(GraphQLModule.INSTANCE.provideJiraMobileExperimentalGraphQLDataSource(apolloClient, analytics));
  }
}
