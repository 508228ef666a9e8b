/*
 * Assembles the FetchVelocityChartUseCase from a ReportsOverviewProvider, a SiteProvider and a
 * ChartsStore, leaving construction to
 * ReportsFragmentModule.Companion.provideFetchVelocityChartUseCase. The burndown and CFD use cases
 * take a dedicated chart provider, but this one takes a ChartsStore. get() resolves the three
 * dependencies on each call, overview first and store last. It then runs the static path, which
 * rejects a null use case with NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.data.ChartsStore;
import com.atlassian.android.jira.core.features.reports.charts.data.FetchVelocityChartUseCase;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideFetchVelocityChartUseCaseFactory implements Factory<FetchVelocityChartUseCase> {
  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  private final Provider<SiteProvider> siteProvider;

  /**
   * The field is named chartStoreProvider while the static method's parameter is chartStore; both
   * refer to the same ChartsStore dependency.
   */
  private final Provider<ChartsStore> chartStoreProvider;

  public ReportsFragmentModule_Companion_ProvideFetchVelocityChartUseCaseFactory(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<ChartsStore> chartStoreProvider) {
    this.reportsOverviewProvider = reportsOverviewProvider;
    this.siteProvider = siteProvider;
    this.chartStoreProvider = chartStoreProvider;
  }

  @Override
  public FetchVelocityChartUseCase get() {
    return provideFetchVelocityChartUseCase(reportsOverviewProvider.get(), siteProvider.get(), chartStoreProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideFetchVelocityChartUseCaseFactory create(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<ChartsStore> chartStoreProvider) {
    return new ReportsFragmentModule_Companion_ProvideFetchVelocityChartUseCaseFactory(reportsOverviewProvider, siteProvider, chartStoreProvider);
  }

  public static FetchVelocityChartUseCase provideFetchVelocityChartUseCase(
      ReportsOverviewProvider reportsOverviewProvider, SiteProvider siteProvider,
      ChartsStore chartStore) {
    // Argument order here must match the module method's signature: overview provider, site
    // provider, chart store.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideFetchVelocityChartUseCase(reportsOverviewProvider, siteProvider, chartStore));
  }
}
