/*
 * Supplies DefaultFetchBurndownChartUseCase instances to the injection graph from three
 * dependencies: a ReportsOverviewProvider, a SiteProvider and a BurndownChartProvider. Each field
 * is a javax.inject Provider of one of these, and because the dependency types are themselves
 * named Provider, each field holds a Provider of a provider. create builds the factory, and get
 * resolves the three in turn and passes them to newInstance.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartProvider;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchBurndownChartUseCase_Factory implements Factory<DefaultFetchBurndownChartUseCase> {
  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<BurndownChartProvider> burndownChartProvider;

  public DefaultFetchBurndownChartUseCase_Factory(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<BurndownChartProvider> burndownChartProvider) {
    this.reportsOverviewProvider = reportsOverviewProvider;
    this.siteProvider = siteProvider;
    this.burndownChartProvider = burndownChartProvider;
  }

  @Override
  public DefaultFetchBurndownChartUseCase get() {
    // Resolution happens on each get in the order reports overview, site, burndown chart, which
    // matches the use case constructor's parameter order.
    return newInstance(reportsOverviewProvider.get(), siteProvider.get(), burndownChartProvider.get());
  }

  public static DefaultFetchBurndownChartUseCase_Factory create(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<BurndownChartProvider> burndownChartProvider) {
    return new DefaultFetchBurndownChartUseCase_Factory(reportsOverviewProvider, siteProvider, burndownChartProvider);
  }

  /**
   * Builds the use case straight from already resolved dependencies, bypassing the providers.
   */
  public static DefaultFetchBurndownChartUseCase newInstance(
      ReportsOverviewProvider reportsOverviewProvider, SiteProvider siteProvider,
      BurndownChartProvider burndownChartProvider) {
    return new DefaultFetchBurndownChartUseCase(reportsOverviewProvider, siteProvider, burndownChartProvider);
  }
}
