/*
 * Supplies a GraphQLClient binding through GraphQLModule.INSTANCE.provideGiraGraphQLDataSource,
 * taking an ApolloClient and a GraphQLClientAnalytics. It matches its two sibling factories except
 * for the module method called, so the differences between the clients come from the module and
 * from whichever ApolloClient provider Dagger wires in, not from this class.
 */
package com.atlassian.android.jira.core.graphql;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQLModule_ProvideGiraGraphQLDataSourceFactory implements Factory<GraphQLClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<GraphQLClientAnalytics> analyticsProvider;

  public GraphQLModule_ProvideGiraGraphQLDataSourceFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GraphQLClient get() {
    return provideGiraGraphQLDataSource(apolloClientProvider.get(), analyticsProvider.get());
  }

  public static GraphQLModule_ProvideGiraGraphQLDataSourceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    return new GraphQLModule_ProvideGiraGraphQLDataSourceFactory(apolloClientProvider, analyticsProvider);
  }

  public static GraphQLClient provideGiraGraphQLDataSource(ApolloClient apolloClient,
      GraphQLClientAnalytics analytics) {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(GraphQLModule.INSTANCE.provideGiraGraphQLDataSource(apolloClient, analytics));
  }
}
