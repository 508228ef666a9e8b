/*
 * Supplies DashboardsViewModel objects. It resolves three dependencies from their providers, the
 * dashboard use case, the issue table use case and the tab config, and passes them to the
 * constructor. create captures the providers once, and each get resolves them again and calls
 * newInstance, so every call yields a distinct view model.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import com.atlassian.android.jira.core.features.dashboards.data.GetDashboardUseCase;
import com.atlassian.android.jira.core.features.dashboards.data.GetIssueTableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardsViewModel_Factory implements Factory<DashboardsViewModel> {
  private final Provider<GetDashboardUseCase> getDashboardUseCaseProvider;

  private final Provider<GetIssueTableUseCase> getIssueTableUseCaseProvider;

  private final Provider<DashboardsTabConfig> dashboardsTabConfigProvider;

  public DashboardsViewModel_Factory(Provider<GetDashboardUseCase> getDashboardUseCaseProvider,
      Provider<GetIssueTableUseCase> getIssueTableUseCaseProvider,
      Provider<DashboardsTabConfig> dashboardsTabConfigProvider) {
    this.getDashboardUseCaseProvider = getDashboardUseCaseProvider;
    this.getIssueTableUseCaseProvider = getIssueTableUseCaseProvider;
    this.dashboardsTabConfigProvider = dashboardsTabConfigProvider;
  }

  @Override
  public DashboardsViewModel get() {
    // All three providers are resolved before construction starts, so if any of them fails, the
    // error surfaces here and no view model is created.
    return newInstance(getDashboardUseCaseProvider.get(), getIssueTableUseCaseProvider.get(), dashboardsTabConfigProvider.get());
  }

  public static DashboardsViewModel_Factory create(
      Provider<GetDashboardUseCase> getDashboardUseCaseProvider,
      Provider<GetIssueTableUseCase> getIssueTableUseCaseProvider,
      Provider<DashboardsTabConfig> dashboardsTabConfigProvider) {
    return new DashboardsViewModel_Factory(getDashboardUseCaseProvider, getIssueTableUseCaseProvider, dashboardsTabConfigProvider);
  }

  /**
   * Arguments must keep the constructor's order, dashboard use case, issue table use case, then
   * config, which is also the order in which get reads them.
   */
  public static DashboardsViewModel newInstance(GetDashboardUseCase getDashboardUseCase,
      GetIssueTableUseCase getIssueTableUseCase, DashboardsTabConfig dashboardsTabConfig) {
    return new DashboardsViewModel(getDashboardUseCase, getIssueTableUseCase, dashboardsTabConfig);
  }
}
