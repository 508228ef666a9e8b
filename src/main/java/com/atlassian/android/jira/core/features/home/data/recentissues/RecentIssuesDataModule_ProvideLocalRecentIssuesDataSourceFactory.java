/*
 * Exposes LocalRecentIssuesDataSourceImpl as the LocalRecentIssuesDataSource interface. The
 * factory keeps the module plus an implementation provider. get() resolves the implementation and
 * hands it to the module's provideLocalRecentIssuesDataSource. The static form of that method
 * performs the same step for callers that already hold an instance.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory implements Factory<com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource> {
  private final RecentIssuesDataModule module;
  private final Provider<com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSourceImpl> dataSourceProvider;

  public RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource get() {
    // Because it resolves on each call, this factory never keeps a data source. Sharing one
    // depends on the provider's own binding.
    return provideLocalRecentIssuesDataSource(module, dataSourceProvider.get());
  }

  /**
   * create only stores its arguments. The provider is not touched until get().
   */
  public static RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSourceImpl> dataSourceProvider) {
    return new RecentIssuesDataModule_ProvideLocalRecentIssuesDataSourceFactory(module, dataSourceProvider);
  }

  public static com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSource provideLocalRecentIssuesDataSource(RecentIssuesDataModule instance, com.atlassian.android.jira.core.features.home.data.recentissues.local.LocalRecentIssuesDataSourceImpl dataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRecentIssuesDataSource(dataSource));
  }
}
