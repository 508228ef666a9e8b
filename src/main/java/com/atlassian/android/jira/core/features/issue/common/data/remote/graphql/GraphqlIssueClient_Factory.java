/*
 * Dagger factory that builds a GraphqlIssueClient around a GraphQLClient. Each get() call draws a
 * client from the provider and passes it to newInstance, so how often clients are shared is up to
 * the provider. create() only wraps a provider into a factory.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql;

import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphqlIssueClient_Factory implements Factory<GraphqlIssueClient> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  public GraphqlIssueClient_Factory(Provider<GraphQLClient> graphQLClientProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
  }

  @Override
  public GraphqlIssueClient get() {
    return newInstance(graphQLClientProvider.get());
  }

  public static GraphqlIssueClient_Factory create(
      Provider<GraphQLClient> graphQLClientProvider) {
    return new GraphqlIssueClient_Factory(graphQLClientProvider);
  }

  public static GraphqlIssueClient newInstance(GraphQLClient graphQLClient) {
    return new GraphqlIssueClient(graphQLClient);
  }
}
