/*
 * Builds DefaultFetchCfdChartUseCase objects for Dagger by pulling their three dependencies from
 * providers. The factory holds only the providers. create wraps them in a new factory, and get
 * resolves each one at call time and passes the results to newInstance, which calls the use case
 * constructor directly.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchCfdChartUseCase_Factory implements Factory<DefaultFetchCfdChartUseCase> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<CFDChartProvider> cfdChartProvider;

  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  public DefaultFetchCfdChartUseCase_Factory(Provider<SiteProvider> siteProvider,
      Provider<CFDChartProvider> cfdChartProvider,
      Provider<ReportsOverviewProvider> reportsOverviewProvider) {
    this.siteProvider = siteProvider;
    this.cfdChartProvider = cfdChartProvider;
    this.reportsOverviewProvider = reportsOverviewProvider;
  }

  /**
   * Each call resolves all three providers again and builds a fresh use case. Whether the
   * dependencies themselves are shared depends on the providers passed in.
   */
  @Override
  public DefaultFetchCfdChartUseCase get() {
    return newInstance(siteProvider.get(), cfdChartProvider.get(), reportsOverviewProvider.get());
  }

  public static DefaultFetchCfdChartUseCase_Factory create(
      Provider<SiteProvider> siteProvider, Provider<CFDChartProvider> cfdChartProvider,
      Provider<ReportsOverviewProvider> reportsOverviewProvider) {
    return new DefaultFetchCfdChartUseCase_Factory(siteProvider, cfdChartProvider, reportsOverviewProvider);
  }

  /**
   * The argument order here must match the use case constructor: site, then CFD chart, then
   * reports overview.
   */
  public static DefaultFetchCfdChartUseCase newInstance(SiteProvider siteProvider,
      CFDChartProvider cfdChartProvider, ReportsOverviewProvider reportsOverviewProvider) {
    return new DefaultFetchCfdChartUseCase(siteProvider, cfdChartProvider, reportsOverviewProvider);
  }
}
