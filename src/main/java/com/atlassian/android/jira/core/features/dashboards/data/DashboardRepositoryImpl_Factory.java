/*
 * Builds DashboardRepositoryImpl instances from five providers: a local and a remote source for
 * dashboards, a local and a remote source for issue tables, and a SiteProvider. get() fetches one
 * value from each and passes them to newInstance in constructor order. create builds the factory
 * from the providers, and newInstance constructs the repository directly.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.local.LocalDashboardsDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.remote.RemoteGetDashboardsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  /**
   * The four data-source providers pair a local and a remote source for each of dashboards and
   * issue tables. Their distinct types keep the constructor arguments from being mixed up.
   */
  private final Provider<LocalDashboardsDataSource> localDashboardsDataSourceProvider;

  private final Provider<RemoteGetDashboardsDataSource> remoteGetDashboardsDataSourceProvider;

  private final Provider<LocalIssueTableDataSource> localIssueTableDataSourceProvider;

  private final Provider<RemoteIssueTableDataSource> remoteIssueTableDataSourceProvider;

  /**
   * Supplies the SiteProvider passed last to the repository constructor.
   */
  private final Provider<SiteProvider> siteProvider;

  public DashboardRepositoryImpl_Factory(
      Provider<LocalDashboardsDataSource> localDashboardsDataSourceProvider,
      Provider<RemoteGetDashboardsDataSource> remoteGetDashboardsDataSourceProvider,
      Provider<LocalIssueTableDataSource> localIssueTableDataSourceProvider,
      Provider<RemoteIssueTableDataSource> remoteIssueTableDataSourceProvider,
      Provider<SiteProvider> siteProvider) {
    this.localDashboardsDataSourceProvider = localDashboardsDataSourceProvider;
    this.remoteGetDashboardsDataSourceProvider = remoteGetDashboardsDataSourceProvider;
    this.localIssueTableDataSourceProvider = localIssueTableDataSourceProvider;
    this.remoteIssueTableDataSourceProvider = remoteIssueTableDataSourceProvider;
    this.siteProvider = siteProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Each call pulls fresh values from all five providers, so two repositories share a data
    // source only if its provider is scoped to return the same object.
    return newInstance(localDashboardsDataSourceProvider.get(), remoteGetDashboardsDataSourceProvider.get(), localIssueTableDataSourceProvider.get(), remoteIssueTableDataSourceProvider.get(), siteProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(
      Provider<LocalDashboardsDataSource> localDashboardsDataSourceProvider,
      Provider<RemoteGetDashboardsDataSource> remoteGetDashboardsDataSourceProvider,
      Provider<LocalIssueTableDataSource> localIssueTableDataSourceProvider,
      Provider<RemoteIssueTableDataSource> remoteIssueTableDataSourceProvider,
      Provider<SiteProvider> siteProvider) {
    return new DashboardRepositoryImpl_Factory(localDashboardsDataSourceProvider, remoteGetDashboardsDataSourceProvider, localIssueTableDataSourceProvider, remoteIssueTableDataSourceProvider, siteProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the repository without going
   * through providers, using the same argument order as get().
   */
  public static DashboardRepositoryImpl newInstance(
      LocalDashboardsDataSource localDashboardsDataSource,
      RemoteGetDashboardsDataSource remoteGetDashboardsDataSource,
      LocalIssueTableDataSource localIssueTableDataSource,
      RemoteIssueTableDataSource remoteIssueTableDataSource, SiteProvider siteProvider) {
    return new DashboardRepositoryImpl(localDashboardsDataSource, remoteGetDashboardsDataSource, localIssueTableDataSource, remoteIssueTableDataSource, siteProvider);
  }
}
