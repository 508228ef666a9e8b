/*
 * Builds FieldDetailsRemoteDataSourceImpl objects from a provider of the issue field remote data
 * source and a provider of the user event tracker. Both are stored at construction. On every get()
 * they are resolved in that order, and newInstance is called to run the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FieldDetailsRemoteDataSourceImpl_Factory implements Factory<FieldDetailsRemoteDataSourceImpl> {
  private final Provider<IssueFieldRemoteDataSource> issueFieldRemoteDataSourceProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public FieldDetailsRemoteDataSourceImpl_Factory(
      Provider<IssueFieldRemoteDataSource> issueFieldRemoteDataSourceProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    this.issueFieldRemoteDataSourceProvider = issueFieldRemoteDataSourceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FieldDetailsRemoteDataSourceImpl get() {
    // No instance is kept between calls, so two get() calls give two distinct data sources even if
    // the providers hand back the same collaborators.
    return newInstance(issueFieldRemoteDataSourceProvider.get(), trackerProvider.get());
  }

  public static FieldDetailsRemoteDataSourceImpl_Factory create(
      Provider<IssueFieldRemoteDataSource> issueFieldRemoteDataSourceProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new FieldDetailsRemoteDataSourceImpl_Factory(issueFieldRemoteDataSourceProvider, trackerProvider);
  }

  public static FieldDetailsRemoteDataSourceImpl newInstance(
      IssueFieldRemoteDataSource issueFieldRemoteDataSource, JiraUserEventTracker tracker) {
    return new FieldDetailsRemoteDataSourceImpl(issueFieldRemoteDataSource, tracker);
  }
}
