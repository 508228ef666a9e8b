/*
 * Creates GraphQLClientAnalyticsImpl for Dagger from a JiraV3EventTracker and an
 * ExperimentsClient. get() pulls one of each from the stored providers and forwards them to
 * newInstance, which calls the constructor. This factory builds the concrete class; the
 * GraphQLClientAnalytics binding itself is produced by
 * GraphQLModule_GraphQLDataSourceAnalyticsFactory.
 */
package com.atlassian.android.jira.core.graphql;

import com.atlassian.jira.infrastructure.analytics.JiraV3EventTracker;
import com.atlassian.jira.infrastructure.experimentsclient.ExperimentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphQLClientAnalyticsImpl_Factory implements Factory<GraphQLClientAnalyticsImpl> {
  /**
   * Tracker type here is com.atlassian.jira.infrastructure.analytics.JiraV3EventTracker, not the
   * core.common one imported by TrackThemeOnStartupUseCase_Factory.
   */
  private final Provider<JiraV3EventTracker> trackerProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public GraphQLClientAnalyticsImpl_Factory(Provider<JiraV3EventTracker> trackerProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.trackerProvider = trackerProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public GraphQLClientAnalyticsImpl get() {
    return newInstance(trackerProvider.get(), experimentsClientProvider.get());
  }

  public static GraphQLClientAnalyticsImpl_Factory create(
      Provider<JiraV3EventTracker> trackerProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new GraphQLClientAnalyticsImpl_Factory(trackerProvider, experimentsClientProvider);
  }

  public static GraphQLClientAnalyticsImpl newInstance(JiraV3EventTracker tracker,
      ExperimentsClient experimentsClient) {
    return new GraphQLClientAnalyticsImpl(tracker, experimentsClient);
  }
}
