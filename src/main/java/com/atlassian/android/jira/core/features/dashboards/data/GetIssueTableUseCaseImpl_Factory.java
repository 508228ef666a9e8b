/*
 * Builds a GetIssueTableUseCaseImpl from a DashboardRepository taken from the held provider, in
 * the same shape as the dashboard use case factory.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIssueTableUseCaseImpl_Factory implements Factory<GetIssueTableUseCaseImpl> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetIssueTableUseCaseImpl_Factory(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetIssueTableUseCaseImpl get() {
    // Each call constructs a new use case; whether the repository is shared is decided by
    // dashboardRepositoryProvider, not here.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetIssueTableUseCaseImpl_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetIssueTableUseCaseImpl_Factory(dashboardRepositoryProvider);
  }

  /**
   * newInstance is the single construction point, so a caller that already holds a repository can
   * skip the provider.
   */
  public static GetIssueTableUseCaseImpl newInstance(DashboardRepository dashboardRepository) {
    return new GetIssueTableUseCaseImpl(dashboardRepository);
  }
}
