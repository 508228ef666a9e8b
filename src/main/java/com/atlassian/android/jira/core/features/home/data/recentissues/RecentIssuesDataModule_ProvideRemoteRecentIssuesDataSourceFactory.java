/*
 * Exposes RemoteRecentIssuesDataSourceImpl as the RemoteRecentIssuesDataSource interface. get()
 * resolves the implementation from the stored provider and passes it, with the stored module, to
 * the static provideRemoteRecentIssuesDataSource, which returns the module's result after a null
 * check.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory implements Factory<com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource> {
  private final RecentIssuesDataModule module;
  /**
   * The implementation is resolved lazily on each get(), so constructing this factory creates no
   * data source.
   */
  private final Provider<com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl> dataSourceProvider;

  public RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource get() {
    // No instance is cached here. Reuse depends entirely on how the implementation provider is
    // bound.
    return provideRemoteRecentIssuesDataSource(module, dataSourceProvider.get());
  }

  public static RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl> dataSourceProvider) {
    return new RecentIssuesDataModule_ProvideRemoteRecentIssuesDataSourceFactory(module, dataSourceProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSource provideRemoteRecentIssuesDataSource(RecentIssuesDataModule instance, com.atlassian.android.jira.core.features.home.data.recentissues.remote.RemoteRecentIssuesDataSourceImpl dataSource) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here rather than letting the null reach a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRecentIssuesDataSource(dataSource));
  }
}
