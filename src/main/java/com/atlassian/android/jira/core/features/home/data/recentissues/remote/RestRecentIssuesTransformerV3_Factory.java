/*
 * Supplies RestRecentIssuesTransformerV3 objects to Dagger, each constructed with the
 * DateTimeProvider resolved from the held provider when get() runs.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestRecentIssuesTransformerV3_Factory implements Factory<RestRecentIssuesTransformerV3> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public RestRecentIssuesTransformerV3_Factory(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public RestRecentIssuesTransformerV3 get() {
    // Every get call builds a new V3 transformer; this class keeps only the provider, never an
    // instance.
    return newInstance(dateTimeProvider.get());
  }

  public static RestRecentIssuesTransformerV3_Factory create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new RestRecentIssuesTransformerV3_Factory(dateTimeProvider);
  }

  public static RestRecentIssuesTransformerV3 newInstance(DateTimeProvider dateTimeProvider) {
    return new RestRecentIssuesTransformerV3(dateTimeProvider);
  }
}
