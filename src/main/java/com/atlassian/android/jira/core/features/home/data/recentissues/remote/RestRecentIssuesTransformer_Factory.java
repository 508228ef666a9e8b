/*
 * Supplies RestRecentIssuesTransformer objects to Dagger, each constructed from the
 * DateTimeProvider that the held provider yields at the moment get() is called.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestRecentIssuesTransformer_Factory implements Factory<RestRecentIssuesTransformer> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RestRecentIssuesTransformer_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RestRecentIssuesTransformer get() {
    // No transformer is retained here, so two calls return two separate objects.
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
