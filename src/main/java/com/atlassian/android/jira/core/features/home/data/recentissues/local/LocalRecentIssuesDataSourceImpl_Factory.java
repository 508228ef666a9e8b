/*
 * Builds LocalRecentIssuesDataSourceImpl objects for Dagger from two providers, a RecentIssuesDao
 * and a DbRecentIssuesTransformer. create() only wraps the providers. get() reads one value from
 * each at call time and passes both to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.local;

import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRecentIssuesDataSourceImpl_Factory implements Factory<LocalRecentIssuesDataSourceImpl> {
  private final Provider<RecentIssuesDao> recentIssuesDaoProvider;

  private final Provider<DbRecentIssuesTransformer> transformationsProvider;

  public LocalRecentIssuesDataSourceImpl_Factory(
      Provider<RecentIssuesDao> recentIssuesDaoProvider,
      Provider<DbRecentIssuesTransformer> transformationsProvider) {
    this.recentIssuesDaoProvider = recentIssuesDaoProvider;
    this.transformationsProvider = transformationsProvider;
  }

  @Override
  public LocalRecentIssuesDataSourceImpl get() {
    // Both providers are read on every call, not when the factory is built, so this class holds no
    // dao or transformer of its own.
    return newInstance(recentIssuesDaoProvider.get(), transformationsProvider.get());
  }

  public static LocalRecentIssuesDataSourceImpl_Factory create(
      Provider<RecentIssuesDao> recentIssuesDaoProvider,
      Provider<DbRecentIssuesTransformer> transformationsProvider) {
    return new LocalRecentIssuesDataSourceImpl_Factory(recentIssuesDaoProvider, transformationsProvider);
  }

  /**
   * Lets a caller that already holds both objects build the data source without going through
   * providers.
   */
  public static LocalRecentIssuesDataSourceImpl newInstance(RecentIssuesDao recentIssuesDao,
      DbRecentIssuesTransformer transformations) {
    return new LocalRecentIssuesDataSourceImpl(recentIssuesDao, transformations);
  }
}
