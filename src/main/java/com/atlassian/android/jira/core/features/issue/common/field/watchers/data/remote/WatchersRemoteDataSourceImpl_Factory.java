/*
 * Builds WatchersRemoteDataSourceImpl objects for Dagger from a watchers REST API, a REST watchers
 * transformer and a user event tracker. A get call resolves all three providers and hands them, in
 * that order, to newInstance, which calls the data source constructor. No data source is cached,
 * so each get gives a new one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchersRemoteDataSourceImpl_Factory implements Factory<WatchersRemoteDataSourceImpl> {
  private final Provider<WatchersRestApi> restApiProvider;

  private final Provider<RestWatchersTransformer> restTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public WatchersRemoteDataSourceImpl_Factory(Provider<WatchersRestApi> restApiProvider,
      Provider<RestWatchersTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.restApiProvider = restApiProvider;
    this.restTransformerProvider = restTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each provider is called once per get; the order of the three arguments follows the constructor
   * signature exactly.
   */
  @Override
  public WatchersRemoteDataSourceImpl get() {
    return newInstance(restApiProvider.get(), restTransformerProvider.get(), analyticsProvider.get());
  }

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get is called.
   */
  public static WatchersRemoteDataSourceImpl_Factory create(
      Provider<WatchersRestApi> restApiProvider,
      Provider<RestWatchersTransformer> restTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new WatchersRemoteDataSourceImpl_Factory(restApiProvider, restTransformerProvider,
        analyticsProvider);
  }

  public static WatchersRemoteDataSourceImpl newInstance(WatchersRestApi restApi,
      RestWatchersTransformer restTransformer, JiraUserEventTracker analytics) {
    return new WatchersRemoteDataSourceImpl(restApi, restTransformer, analytics);
  }
}
