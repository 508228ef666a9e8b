/*
 * Dagger factory that builds the GraphQLClient from an ApolloClient and a GraphQLClientAnalytics.
 * get() pulls one instance from each provider and passes both to the static provide method. That
 * method delegates to GraphQLModule.INSTANCE. The two providers are held as given and are not
 * resolved until get() runs.
 */
package com.atlassian.android.jira.core.graphql;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQLModule_ProvideJiraMobileGraphQLDataSourceFactory implements Factory<GraphQLClient> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<GraphQLClientAnalytics> analyticsProvider;

  public GraphQLModule_ProvideJiraMobileGraphQLDataSourceFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GraphQLClient get() {
    // Each call resolves both providers again and asks the module again, so this factory keeps no
    // instance between calls.
    return provideJiraMobileGraphQLDataSource(apolloClientProvider.get(), analyticsProvider.get());
  }

  public static GraphQLModule_ProvideJiraMobileGraphQLDataSourceFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<GraphQLClientAnalytics> analyticsProvider) {
    return new GraphQLModule_ProvideJiraMobileGraphQLDataSourceFactory(apolloClientProvider, analyticsProvider);
  }

  public static GraphQLClient provideJiraMobileGraphQLDataSource(ApolloClient apolloClient,
      GraphQLClientAnalytics analytics) {
    // checkNotNullFromProvides throws if the module method returns null, so a null client fails
    // here rather than later in the code that uses it.
    return Preconditions.checkNotNullFromProvides(GraphQLModule.INSTANCE.provideJiraMobileGraphQLDataSource(apolloClient, analytics));
  }
}
