/*
 * Dagger factory for HomeRecentIssuesRepositoryImpl, which depends on a DateTimeProvider, a
 * LocalRecentIssuesDataSource and a RemoteRecentIssuesDataSource. A provider for each is stored
 * when the factory is built. Each get() resolves the three in that order and hands them to
 * newInstance, which passes them to the constructor in the same order, so every call yields a new
 * repository. create() returns a new factory per call, since each factory carries its own
 * providers.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRecentIssuesRepositoryImpl_Factory implements Factory<HomeRecentIssuesRepositoryImpl> {
  /**
   * Despite its name this field holds a Provider of DateTimeProvider; the DateTimeProvider itself
   * is only obtained when get() runs.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider;

  private final Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider;

  public HomeRecentIssuesRepositoryImpl_Factory(Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider,
      Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider) {
    this.dateTimeProvider = dateTimeProvider;
    this.localRecentIssuesDataSourceProvider = localRecentIssuesDataSourceProvider;
    this.remoteRecentIssuesDataSourceProvider = remoteRecentIssuesDataSourceProvider;
  }

  @Override
  public HomeRecentIssuesRepositoryImpl get() {
    // The providers are resolved left to right: date-time first, then local, then remote, so any
    // work those providers do happens in that order.
    return newInstance(dateTimeProvider.get(), localRecentIssuesDataSourceProvider.get(), remoteRecentIssuesDataSourceProvider.get());
  }

  public static HomeRecentIssuesRepositoryImpl_Factory create(
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<LocalRecentIssuesDataSource> localRecentIssuesDataSourceProvider,
      Provider<RemoteRecentIssuesDataSource> remoteRecentIssuesDataSourceProvider) {
    return new HomeRecentIssuesRepositoryImpl_Factory(dateTimeProvider, localRecentIssuesDataSourceProvider, remoteRecentIssuesDataSourceProvider);
  }

  /**
   * Builds the repository from already resolved dependencies, which is what get() ends up calling
   * once it has read its providers.
   */
  public static HomeRecentIssuesRepositoryImpl newInstance(DateTimeProvider dateTimeProvider,
      LocalRecentIssuesDataSource localRecentIssuesDataSource,
      RemoteRecentIssuesDataSource remoteRecentIssuesDataSource) {
    return new HomeRecentIssuesRepositoryImpl(dateTimeProvider, localRecentIssuesDataSource, remoteRecentIssuesDataSource);
  }
}
