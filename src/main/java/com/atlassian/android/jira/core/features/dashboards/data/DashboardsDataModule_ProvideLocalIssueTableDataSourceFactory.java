/*
 * Supplies a LocalIssueTableDataSource by handing a LocalIssueTableDataSourceImpl from its
 * provider to DashboardsDataModule.provideLocalIssueTableDataSource and null-checking the result.
 * The create method builds a reusable factory, while the static provide method resolves the
 * binding directly for a caller that already holds an impl.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSource;
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.LocalIssueTableDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideLocalIssueTableDataSourceFactory
    implements Factory<LocalIssueTableDataSource> {
  private final DashboardsDataModule module;

  private final Provider<LocalIssueTableDataSourceImpl> implProvider;

  public DashboardsDataModule_ProvideLocalIssueTableDataSourceFactory(
      DashboardsDataModule module, Provider<LocalIssueTableDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalIssueTableDataSource get() {
    // Each call fetches an impl and calls the module again, so results are not cached here.
    return provideLocalIssueTableDataSource(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideLocalIssueTableDataSourceFactory create(
      DashboardsDataModule module, Provider<LocalIssueTableDataSourceImpl> implProvider) {
    return new DashboardsDataModule_ProvideLocalIssueTableDataSourceFactory(module, implProvider);
  }

  public static LocalIssueTableDataSource provideLocalIssueTableDataSource(
      DashboardsDataModule module, LocalIssueTableDataSourceImpl impl) {
    // A null from the module method fails here with a NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(module.provideLocalIssueTableDataSource(impl));
  }
}
