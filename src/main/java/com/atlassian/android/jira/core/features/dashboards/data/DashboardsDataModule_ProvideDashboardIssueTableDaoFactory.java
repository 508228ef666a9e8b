/*
 * Supplies a DashboardIssueTableDao. get() takes a DashboardIssueTableDaoImpl from the stored
 * provider and passes it, with the module, to provideDashboardIssueTableDao. That method asks the
 * module for the interface and rejects a null result.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.DashboardIssueTableDao;
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.local.DashboardIssueTableDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardsDataModule_ProvideDashboardIssueTableDaoFactory implements Factory<DashboardIssueTableDao> {
  /**
   * The module whose provideDashboardIssueTableDao decides what is returned for the given
   * implementation.
   */
  private final DashboardsDataModule module;

  private final Provider<DashboardIssueTableDaoImpl> implProvider;

  public DashboardsDataModule_ProvideDashboardIssueTableDaoFactory(DashboardsDataModule module,
      Provider<DashboardIssueTableDaoImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DashboardIssueTableDao get() {
    return provideDashboardIssueTableDao(module, implProvider.get());
  }

  public static DashboardsDataModule_ProvideDashboardIssueTableDaoFactory create(
      DashboardsDataModule module, Provider<DashboardIssueTableDaoImpl> implProvider) {
    return new DashboardsDataModule_ProvideDashboardIssueTableDaoFactory(module, implProvider);
  }

  public static DashboardIssueTableDao provideDashboardIssueTableDao(DashboardsDataModule instance,
      DashboardIssueTableDaoImpl impl) {
    // A null from the module raises NullPointerException here, so consumers never receive a null
    // DAO through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardIssueTableDao(impl));
  }
}
