/*
 * Dagger factory for LocalRecentIssuesDataSourceImpl, which needs a RecentIssuesDao and a
 * DbRecentIssuesTransformer. It keeps a provider for each, resolves both on every get(), and
 * passes them through newInstance to the constructor, giving a new data source per call.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.local;

import com.atlassian.android.jira.core.features.home.data.RecentIssuesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRecentIssuesDataSourceImpl_Factory implements Factory<LocalRecentIssuesDataSourceImpl> {
  private final Provider<RecentIssuesDao> recentIssuesDaoProvider;

  /**
   * Supplies the DbRecentIssuesTransformer that reaches the data source as its transformations
   * argument.
   */
  private final Provider<DbRecentIssuesTransformer> transformationsProvider;

  public LocalRecentIssuesDataSourceImpl_Factory(
      Provider<RecentIssuesDao> recentIssuesDaoProvider,
      Provider<DbRecentIssuesTransformer> transformationsProvider) {
    this.recentIssuesDaoProvider = recentIssuesDaoProvider;
    this.transformationsProvider = transformationsProvider;
  }

  @Override
  public LocalRecentIssuesDataSourceImpl get() {
    // The dao is resolved before the transformer, matching the constructor's parameter order.
    return newInstance(recentIssuesDaoProvider.get(), transformationsProvider.get());
  }

  public static LocalRecentIssuesDataSourceImpl_Factory create(
      Provider<RecentIssuesDao> recentIssuesDaoProvider,
      Provider<DbRecentIssuesTransformer> transformationsProvider) {
    return new LocalRecentIssuesDataSourceImpl_Factory(recentIssuesDaoProvider, transformationsProvider);
  }

  /**
   * Takes already resolved values, so callers can build the data source without providers.
   */
  public static LocalRecentIssuesDataSourceImpl newInstance(RecentIssuesDao recentIssuesDao,
      DbRecentIssuesTransformer transformations) {
    return new LocalRecentIssuesDataSourceImpl(recentIssuesDao, transformations);
  }
}
