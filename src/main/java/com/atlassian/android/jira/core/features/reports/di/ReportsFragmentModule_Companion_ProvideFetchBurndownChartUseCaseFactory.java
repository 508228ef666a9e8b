/*
 * Assembles the FetchBurndownChartUseCase from a ReportsOverviewProvider, a SiteProvider and a
 * BurndownChartProvider, handing them to
 * ReportsFragmentModule.Companion.provideFetchBurndownChartUseCase. Each get() resolves the three
 * providers in argument order and then delegates, so the module method runs again on every call.
 * In this package the overview and burndown providers are themselves built from an ApolloClient
 * and a KeyValueDao, so requesting this use case pulls in that chain. A null use case is rejected
 * with NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.burndown.FetchBurndownChartUseCase;
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartProvider;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideFetchBurndownChartUseCaseFactory implements Factory<FetchBurndownChartUseCase> {
  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<BurndownChartProvider> burndownChartProvider;

  public ReportsFragmentModule_Companion_ProvideFetchBurndownChartUseCaseFactory(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider,
      Provider<BurndownChartProvider> burndownChartProvider) {
    this.reportsOverviewProvider = reportsOverviewProvider;
    this.siteProvider = siteProvider;
    this.burndownChartProvider = burndownChartProvider;
  }

  @Override
  public FetchBurndownChartUseCase get() {
    // Overview first, then site, then burndown provider; the module method receives them in the
    // same order as this static method's parameters.
    return provideFetchBurndownChartUseCase(reportsOverviewProvider.get(), siteProvider.get(), burndownChartProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideFetchBurndownChartUseCaseFactory create(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<BurndownChartProvider> burndownChartProvider) {
    return new ReportsFragmentModule_Companion_ProvideFetchBurndownChartUseCaseFactory(reportsOverviewProvider, siteProvider, burndownChartProvider);
  }

  public static FetchBurndownChartUseCase provideFetchBurndownChartUseCase(
      ReportsOverviewProvider reportsOverviewProvider, SiteProvider siteProvider,
      BurndownChartProvider burndownChartProvider) {
    // Non-null results pass through unchanged; null throws instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideFetchBurndownChartUseCase(reportsOverviewProvider, siteProvider, burndownChartProvider));
  }
}
