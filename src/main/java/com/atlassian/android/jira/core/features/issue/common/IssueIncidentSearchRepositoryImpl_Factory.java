/*
 * Supplies IssueIncidentSearchRepositoryImpl to Dagger from a search provider and a local issue
 * data source. Unlike the field view factories, get() resolves both providers at once and passes
 * the resulting objects to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource;
import com.atlassian.jira.feature.issue.search.SearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueIncidentSearchRepositoryImpl_Factory implements Factory<IssueIncidentSearchRepositoryImpl> {
  private final Provider<SearchProvider> searchProvider;

  private final Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  public IssueIncidentSearchRepositoryImpl_Factory(
      Provider<SearchProvider> searchProvider,
      Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.searchProvider = searchProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  @Override
  public IssueIncidentSearchRepositoryImpl get() {
    // Both dependencies are obtained on every call, search provider first. Each call therefore
    // builds a new repository around whatever instances the bindings return at that moment.
    return newInstance(searchProvider.get(), issueLocalDataSourceProvider.get());
  }

  public static IssueIncidentSearchRepositoryImpl_Factory create(
      Provider<SearchProvider> searchProvider,
      Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new IssueIncidentSearchRepositoryImpl_Factory(searchProvider, issueLocalDataSourceProvider);
  }

  /**
   * Takes ready-made dependencies rather than providers, so callers outside Dagger can build the
   * repository directly.
   */
  public static IssueIncidentSearchRepositoryImpl newInstance(SearchProvider searchProvider,
      IssueLocalDataSource issueLocalDataSource) {
    return new IssueIncidentSearchRepositoryImpl(searchProvider, issueLocalDataSource);
  }
}
