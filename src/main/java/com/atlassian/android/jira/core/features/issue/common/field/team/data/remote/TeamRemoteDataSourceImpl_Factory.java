/*
 * Supplies TeamRemoteDataSourceImpl instances built from four dependencies: a
 * RecommendationsRestApi, a RestTeamTransformer, a coroutine dispatcher and a
 * JiraUserEventTracker. The factory holds only providers. get reads each one once, in constructor
 * order, and passes the values to newInstance, which also serves callers that already hold the
 * dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TeamRemoteDataSourceImpl_Factory implements Factory<TeamRemoteDataSourceImpl> {
  private final Provider<RecommendationsRestApi> recommendationsRestApiProvider;

  private final Provider<RestTeamTransformer> restTeamTransformerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This is called analytics here and in newInstance, and the tracker it returns is handed to the
   * data source unchanged.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public TeamRemoteDataSourceImpl_Factory(
      Provider<RecommendationsRestApi> recommendationsRestApiProvider,
      Provider<RestTeamTransformer> restTeamTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.recommendationsRestApiProvider = recommendationsRestApiProvider;
    this.restTeamTransformerProvider = restTeamTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TeamRemoteDataSourceImpl get() {
    // A new data source is built on every call. Whether the API client, transformer, dispatcher or
    // tracker is shared between data sources depends only on how their providers are scoped.
    return newInstance(recommendationsRestApiProvider.get(), restTeamTransformerProvider.get(), ioDispatcherProvider.get(), analyticsProvider.get());
  }

  public static TeamRemoteDataSourceImpl_Factory create(
      Provider<RecommendationsRestApi> recommendationsRestApiProvider,
      Provider<RestTeamTransformer> restTeamTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new TeamRemoteDataSourceImpl_Factory(recommendationsRestApiProvider, restTeamTransformerProvider, ioDispatcherProvider, analyticsProvider);
  }

  public static TeamRemoteDataSourceImpl newInstance(RecommendationsRestApi recommendationsRestApi,
      RestTeamTransformer restTeamTransformer, CoroutineDispatcher ioDispatcher,
      JiraUserEventTracker analytics) {
    return new TeamRemoteDataSourceImpl(recommendationsRestApi, restTeamTransformer, ioDispatcher, analytics);
  }
}
