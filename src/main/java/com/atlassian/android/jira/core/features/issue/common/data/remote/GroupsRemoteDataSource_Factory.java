/*
 * Builds GroupsRemoteDataSource objects from providers of the REST issue client, the REST group
 * transformer and the user event tracker. The constructor only saves the providers. On each call,
 * get() resolves the three left to right and passes them to newInstance, which invokes the data
 * source constructor and returns the new object.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsRemoteDataSource_Factory implements Factory<GroupsRemoteDataSource> {
  private final Provider<RestIssueClient> restClientProvider;

  /**
   * The transformer's own constructor takes no arguments, but it still arrives through a provider.
   * Whoever calls create() therefore decides whether each data source gets a shared transformer or
   * a fresh one.
   */
  private final Provider<RestGroupTransformer> restGroupTransformerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public GroupsRemoteDataSource_Factory(Provider<RestIssueClient> restClientProvider,
      Provider<RestGroupTransformer> restGroupTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.restClientProvider = restClientProvider;
    this.restGroupTransformerProvider = restGroupTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GroupsRemoteDataSource get() {
    return newInstance(restClientProvider.get(), restGroupTransformerProvider.get(), analyticsProvider.get());
  }

  public static GroupsRemoteDataSource_Factory create(
      Provider<RestIssueClient> restClientProvider,
      Provider<RestGroupTransformer> restGroupTransformerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new GroupsRemoteDataSource_Factory(restClientProvider, restGroupTransformerProvider, analyticsProvider);
  }

  public static GroupsRemoteDataSource newInstance(RestIssueClient restClient,
      RestGroupTransformer restGroupTransformer, JiraUserEventTracker analytics) {
    return new GroupsRemoteDataSource(restClient, restGroupTransformer, analytics);
  }
}
