/*
 * Supplies the GraphQLClientAnalytics binding by handing a JiraUserEventTracker and an
 * ExperimentsClient to GraphQLModule's graphQLDataSourceAnalytics. Unlike the
 * TemporaryFeatureFlagModule factories, no module instance is stored, because the static method
 * calls GraphQLModule.INSTANCE. The resulting analytics object is what the three GraphQLClient
 * factories in this package take as input.
 */
package com.atlassian.android.jira.core.graphql;

import com.atlassian.jira.infrastructure.analytics.JiraUserEventTracker;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphQLModule_GraphQLDataSourceAnalyticsFactory implements Factory<GraphQLClientAnalytics> {
  /**
   * Takes a JiraUserEventTracker, a different type from the JiraV3EventTracker that
   * GraphQLClientAnalyticsImpl_Factory uses.
   */
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public GraphQLModule_GraphQLDataSourceAnalyticsFactory(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public GraphQLClientAnalytics get() {
    return graphQLDataSourceAnalytics(trackerProvider.get(), experimentsClientProvider.get());
  }

  public static GraphQLModule_GraphQLDataSourceAnalyticsFactory create(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new GraphQLModule_GraphQLDataSourceAnalyticsFactory(trackerProvider, experimentsClientProvider);
  }

  public static GraphQLClientAnalytics graphQLDataSourceAnalytics(JiraUserEventTracker tracker,
      ExperimentsClient experimentsClient) {
    // Fails with an exception if the module returns null, so every downstream GraphQLClient
    // factory receives a non-null analytics object.
    return Preconditions.checkNotNullFromProvides(GraphQLModule.INSTANCE.graphQLDataSourceAnalytics(tracker, experimentsClient));
  }
}
