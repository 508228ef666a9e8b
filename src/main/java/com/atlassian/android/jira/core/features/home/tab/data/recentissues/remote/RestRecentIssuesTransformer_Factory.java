/*
 * Dagger factory for RestRecentIssuesTransformer, which needs a DateTimeProvider. Each get()
 * resolves the stored provider and builds a new transformer through newInstance, and create()
 * returns a new factory per call.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestRecentIssuesTransformer_Factory implements Factory<RestRecentIssuesTransformer> {
  /**
   * Holds a Provider of DateTimeProvider, the same dependency type that
   * HomeRecentIssuesRepositoryImpl's factory resolves; its value is only fetched inside get().
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RestRecentIssuesTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RestRecentIssuesTransformer get() {
    return newInstance(dateTimeProvider.get());
  }

  public static RestRecentIssuesTransformer_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RestRecentIssuesTransformer_Factory(dateTimeProvider);
  }

  public static RestRecentIssuesTransformer newInstance(DateTimeProvider dateTimeProvider) {
    return new RestRecentIssuesTransformer(dateTimeProvider);
  }
}
