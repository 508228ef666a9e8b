/*
 * Builds a GetDashboardUseCaseImpl for injection by pulling a DashboardRepository from its
 * provider on each get and passing it to the constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.dashboards.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardUseCaseImpl_Factory implements Factory<GetDashboardUseCaseImpl> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetDashboardUseCaseImpl_Factory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetDashboardUseCaseImpl get() {
    // No instance is cached here, and every get yields a new use case. The repository may still be
    // shared, depending on its provider.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetDashboardUseCaseImpl_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetDashboardUseCaseImpl_Factory(dashboardRepositoryProvider);
  }

  public static GetDashboardUseCaseImpl newInstance(DashboardRepository dashboardRepository) {
    return new GetDashboardUseCaseImpl(dashboardRepository);
  }
}
