/*
 * Builds IssueExtensionsRemoteDataSourceImpl objects from four providers: the v2 issue REST API,
 * the issue extensions transformer, the generic REST client and the user event tracker. Storing
 * the providers does no work. Each get() resolves all four in declaration order and passes them to
 * newInstance, which calls the constructor. The factory holds no built instance, so each get()
 * yields a distinct data source.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueExtensionsRemoteDataSourceImpl_Factory implements Factory<IssueExtensionsRemoteDataSourceImpl> {
  private final Provider<IssueRestV2Api> issueApiProvider;

  private final Provider<RestIssueExtensionsTransformer> remoteTransformerProvider;

  private final Provider<GenericRestClient> genericRestClientProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IssueExtensionsRemoteDataSourceImpl_Factory(
      Provider<IssueRestV2Api> issueApiProvider,
      Provider<RestIssueExtensionsTransformer> remoteTransformerProvider,
      Provider<GenericRestClient> genericRestClientProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.issueApiProvider = issueApiProvider;
    this.remoteTransformerProvider = remoteTransformerProvider;
    this.genericRestClientProvider = genericRestClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IssueExtensionsRemoteDataSourceImpl get() {
    // If any of the four providers throws, get() fails before the constructor runs. The remaining
    // providers are not asked, since Java evaluates arguments left to right.
    return newInstance(issueApiProvider.get(), remoteTransformerProvider.get(), genericRestClientProvider.get(), analyticsProvider.get());
  }

  public static IssueExtensionsRemoteDataSourceImpl_Factory create(
      Provider<IssueRestV2Api> issueApiProvider,
      Provider<RestIssueExtensionsTransformer> remoteTransformerProvider,
      Provider<GenericRestClient> genericRestClientProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IssueExtensionsRemoteDataSourceImpl_Factory(issueApiProvider, remoteTransformerProvider, genericRestClientProvider, analyticsProvider);
  }

  /**
   * Static, so callers holding resolved collaborators can build the data source without providers.
   * The parameter order must match the constructor it calls.
   */
  public static IssueExtensionsRemoteDataSourceImpl newInstance(IssueRestV2Api issueApi,
      RestIssueExtensionsTransformer remoteTransformer, GenericRestClient genericRestClient,
      JiraUserEventTracker analytics) {
    return new IssueExtensionsRemoteDataSourceImpl(issueApi, remoteTransformer, genericRestClient, analytics);
  }
}
