/*
 * Dagger factory for DefaultSecondaryGiraRemoteDataSource, which is built from a GraphQLClient, a
 * GiraSecondaryContentTransformer and a JiraUserEventTracker. The three providers are stored at
 * construction and are resolved only when get() runs. get() then passes the results to newInstance
 * in constructor order. create and the public constructor both yield a factory bound to the given
 * providers, and newInstance serves callers that already hold the three objects.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSecondaryGiraRemoteDataSource_Factory implements Factory<DefaultSecondaryGiraRemoteDataSource> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<GiraSecondaryContentTransformer> giraSecondaryContentTransformerProvider;

  /**
   * Supplies the constructor argument named analytics. The parameter name differs from the field
   * name, but the tracker type is the same on both sides.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public DefaultSecondaryGiraRemoteDataSource_Factory(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GiraSecondaryContentTransformer> giraSecondaryContentTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.giraSecondaryContentTransformerProvider = giraSecondaryContentTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Asks for the client, then the transformer, then the tracker, because Java evaluates arguments
   * left to right. The result is a new data source on every call; any sharing must come from how
   * the graph wraps this factory.
   */
  @Override
  public DefaultSecondaryGiraRemoteDataSource get() {
    return newInstance(graphQLClientProvider.get(), giraSecondaryContentTransformerProvider.get(), analyticsProvider.get());
  }

  public static DefaultSecondaryGiraRemoteDataSource_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<GiraSecondaryContentTransformer> giraSecondaryContentTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new DefaultSecondaryGiraRemoteDataSource_Factory(graphQLClientProvider, giraSecondaryContentTransformerProvider, analyticsProvider);
  }

  /**
   * The argument order must follow the DefaultSecondaryGiraRemoteDataSource constructor. The three
   * parameter types differ, so a mismatch fails at compile time rather than silently.
   */
  public static DefaultSecondaryGiraRemoteDataSource newInstance(GraphQLClient graphQLClient,
      GiraSecondaryContentTransformer giraSecondaryContentTransformer,
      JiraUserEventTracker analytics) {
    return new DefaultSecondaryGiraRemoteDataSource(graphQLClient, giraSecondaryContentTransformer, analytics);
  }
}
