/*
 * Binds LocalRecentIssuesDataSource to whatever RecentIssuesDataModule returns for a
 * LocalRecentIssuesDataSourceImpl taken from dataSourceProvider. create() only stores the module
 * and provider; the implementation is requested when get() runs, and
 * provideLocalRecentIssuesDataSource can also be called directly with an instance already built.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.local.LocalRecentIssuesDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory implements Factory<LocalRecentIssuesDataSource> {
  private final RecentIssuesDataModule module;

  /**
   * Source of the concrete local data source; its binding controls how many instances exist.
   */
  private final Provider<LocalRecentIssuesDataSourceImpl> dataSourceProvider;

  public RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory(
      RecentIssuesDataModule module,
      Provider<LocalRecentIssuesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LocalRecentIssuesDataSource get() {
    // Resolves the implementation first, then lets the module choose the returned object.
    return provideLocalRecentIssuesDataSource(module, dataSourceProvider.get());
  }

  public static RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory create(
      RecentIssuesDataModule module,
      Provider<LocalRecentIssuesDataSourceImpl> dataSourceProvider) {
    return new RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory(module,
        dataSourceProvider);
  }

  public static LocalRecentIssuesDataSource provideLocalRecentIssuesDataSource(
      RecentIssuesDataModule module, LocalRecentIssuesDataSourceImpl dataSource) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalRecentIssuesDataSource(dataSource));
  }
}
