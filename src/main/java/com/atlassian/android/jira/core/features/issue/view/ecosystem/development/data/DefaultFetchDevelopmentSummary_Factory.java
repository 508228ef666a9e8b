/*
 * Assembles DefaultFetchDevelopmentSummary for Dagger from a remote and a local issue development
 * info data source. get() resolves both providers, remote first and then local, and passes them to
 * newInstance in that constructor order. create only wraps the two providers in a new factory.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.IssueDevelopmentInfoLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote.IssueDevelopmentInfoRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchDevelopmentSummary_Factory implements Factory<DefaultFetchDevelopmentSummary> {
  private final Provider<IssueDevelopmentInfoRemoteDataSource> remoteClientProvider;

  private final Provider<IssueDevelopmentInfoLocalDataSource> localClientProvider;

  public DefaultFetchDevelopmentSummary_Factory(
      Provider<IssueDevelopmentInfoRemoteDataSource> remoteClientProvider,
      Provider<IssueDevelopmentInfoLocalDataSource> localClientProvider) {
    this.remoteClientProvider = remoteClientProvider;
    this.localClientProvider = localClientProvider;
  }

  @Override
  public DefaultFetchDevelopmentSummary get() {
    // The constructor takes the remote source first and the local source second; the two have
    // distinct types, so swapping them would not compile.
    return newInstance(remoteClientProvider.get(), localClientProvider.get());
  }

  public static DefaultFetchDevelopmentSummary_Factory create(
      Provider<IssueDevelopmentInfoRemoteDataSource> remoteClientProvider,
      Provider<IssueDevelopmentInfoLocalDataSource> localClientProvider) {
    return new DefaultFetchDevelopmentSummary_Factory(remoteClientProvider, localClientProvider);
  }

  /**
   * Static form for callers that already hold both data sources and need no providers.
   */
  public static DefaultFetchDevelopmentSummary newInstance(
      IssueDevelopmentInfoRemoteDataSource remoteClient,
      IssueDevelopmentInfoLocalDataSource localClient) {
    return new DefaultFetchDevelopmentSummary(remoteClient, localClient);
  }
}
