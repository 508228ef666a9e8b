/*
 * Builds DefaultFetchVelocityChartUseCase objects from three injected providers: reports overview,
 * site and charts store. create stores the providers in a new factory, get resolves them, and
 * newInstance hands the resolved values to the use case constructor.
 */
package com.atlassian.android.jira.core.features.reports.charts.data;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchVelocityChartUseCase_Factory implements Factory<DefaultFetchVelocityChartUseCase> {
  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<ChartsStore> chartsStoreProvider;

  public DefaultFetchVelocityChartUseCase_Factory(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<ChartsStore> chartsStoreProvider) {
    this.reportsOverviewProvider = reportsOverviewProvider;
    this.siteProvider = siteProvider;
    this.chartsStoreProvider = chartsStoreProvider;
  }

  /**
   * Nothing is cached here, so every get call produces a new use case from whatever the providers
   * return at that moment.
   */
  @Override
  public DefaultFetchVelocityChartUseCase get() {
    return newInstance(reportsOverviewProvider.get(), siteProvider.get(), chartsStoreProvider.get());
  }

  public static DefaultFetchVelocityChartUseCase_Factory create(
      Provider<ReportsOverviewProvider> reportsOverviewProvider,
      Provider<SiteProvider> siteProvider, Provider<ChartsStore> chartsStoreProvider) {
    return new DefaultFetchVelocityChartUseCase_Factory(reportsOverviewProvider, siteProvider, chartsStoreProvider);
  }

  /**
   * The parameter order is overview, then site, then store, which differs from the CFD factory.
   * Keep it aligned with this constructor whenever either side changes.
   */
  public static DefaultFetchVelocityChartUseCase newInstance(
      ReportsOverviewProvider reportsOverviewProvider, SiteProvider siteProvider,
      ChartsStore chartsStore) {
    return new DefaultFetchVelocityChartUseCase(reportsOverviewProvider, siteProvider, chartsStore);
  }
}
