/*
 * Builds ActivitySortOrderRemoteDataSourceImpl objects from providers of a GraphQLClient, an
 * ActivitySortOrderTransformer and a JiraUserEventTracker kept under the name analytics. The
 * constructor or create() only stores the providers. get() resolves each provider once, in that
 * order, and passes the results to newInstance(). That method calls the constructor, so no two
 * get() calls share a data source.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort;

import com.atlassian.android.jira.core.graphql.GraphQLClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySortOrderRemoteDataSourceImpl_Factory implements Factory<ActivitySortOrderRemoteDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<ActivitySortOrderTransformer> transformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public ActivitySortOrderRemoteDataSourceImpl_Factory(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<ActivitySortOrderTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.transformerProvider = transformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivitySortOrderRemoteDataSourceImpl get() {
    // An exception from any of the three providers stops construction before the data source
    // exists.
    return newInstance(graphQLClientProvider.get(), transformerProvider.get(), analyticsProvider.get());
  }

  public static ActivitySortOrderRemoteDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<ActivitySortOrderTransformer> transformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new ActivitySortOrderRemoteDataSourceImpl_Factory(graphQLClientProvider, transformerProvider, analyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the client, transformer and tracker.
   */
  public static ActivitySortOrderRemoteDataSourceImpl newInstance(GraphQLClient graphQLClient,
      ActivitySortOrderTransformer transformer, JiraUserEventTracker analytics) {
    return new ActivitySortOrderRemoteDataSourceImpl(graphQLClient, transformer, analytics);
  }
}
