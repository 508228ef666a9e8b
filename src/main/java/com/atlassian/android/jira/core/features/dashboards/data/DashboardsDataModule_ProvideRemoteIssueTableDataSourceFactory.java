/*
 * Supplies a RemoteIssueTableDataSource by resolving a RemoteIssueTableDataSourceImpl through its
 * provider and passing it to DashboardsDataModule.provideRemoteIssueTableDataSource. The binding
 * logic lives in the static provide method, so get and any direct caller go through the same
 * non-null check.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote.RemoteIssueTableDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideRemoteIssueTableDataSourceFactory
    implements Factory<RemoteIssueTableDataSource> {
  private final DashboardsDataModule module;

  /**
   * Held as a Provider rather than an instance so the impl is only obtained when get runs.
   */
  private final Provider<RemoteIssueTableDataSourceImpl> implProvider;

  public DashboardsDataModule_ProvideRemoteIssueTableDataSourceFactory(
      DashboardsDataModule module, Provider<RemoteIssueTableDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteIssueTableDataSource get() {
    return provideRemoteIssueTableDataSource(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideRemoteIssueTableDataSourceFactory create(
      DashboardsDataModule module, Provider<RemoteIssueTableDataSourceImpl> implProvider) {
    return new DashboardsDataModule_ProvideRemoteIssueTableDataSourceFactory(
        module, implProvider);
  }

  public static RemoteIssueTableDataSource provideRemoteIssueTableDataSource(
      DashboardsDataModule module, RemoteIssueTableDataSourceImpl impl) {
    // If the module returns null, Dagger's Preconditions throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRemoteIssueTableDataSource(impl));
  }
}
