/*
 * Binds RemoteRecentIssuesDataSource to the module's result for a RemoteRecentIssuesDataSourceImpl
 * drawn from dataSourceProvider. Construction of the implementation is deferred to get(); the
 * static provideRemoteRecentIssuesDataSource performs the same module call for an instance the
 * caller already holds.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSource;
import com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory implements Factory<RemoteRecentIssuesDataSource> {
  private final RecentIssuesDataModule module;

  /**
   * Holds the provider rather than an instance, so the implementation is only created or looked up
   * on demand.
   */
  private final Provider<RemoteRecentIssuesDataSourceImpl> dataSourceProvider;

  public RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory(
      RecentIssuesDataModule module,
      Provider<RemoteRecentIssuesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteRecentIssuesDataSource get() {
    // Requests the implementation and forwards it with the stored module.
    return provideRemoteRecentIssuesDataSource(module, dataSourceProvider.get());
  }

  public static RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory create(
      RecentIssuesDataModule module,
      Provider<RemoteRecentIssuesDataSourceImpl> dataSourceProvider) {
    return new RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory(module,
        dataSourceProvider);
  }

  public static RemoteRecentIssuesDataSource provideRemoteRecentIssuesDataSource(
      RecentIssuesDataModule module, RemoteRecentIssuesDataSourceImpl dataSource) {
    // A null from provideRemoteRecentIssuesDataSource raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteRecentIssuesDataSource(dataSource));
  }
}
