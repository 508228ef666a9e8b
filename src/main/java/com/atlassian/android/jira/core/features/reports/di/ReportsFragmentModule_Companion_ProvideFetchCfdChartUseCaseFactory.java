/*
 * Assembles the FetchCfdChartUseCase via
 * ReportsFragmentModule.Companion.provideFetchCfdChartUseCase from a SiteProvider, a
 * CFDChartProvider and a ReportsOverviewProvider. Unlike the burndown variant, the site provider
 * comes first here. That order runs through the constructor, create, get() and the static method,
 * so any reordering must change all four together. Dependencies are taken from their providers on
 * each get(), and a null result raises NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDChartProvider;
import com.atlassian.android.jira.core.features.reports.charts.cfd.FetchCfdChartUseCase;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideFetchCfdChartUseCaseFactory implements Factory<FetchCfdChartUseCase> {
  private final Provider<SiteProvider> siteProvider;

  private final Provider<CFDChartProvider> cfdChartProvider;

  private final Provider<ReportsOverviewProvider> reportsOverviewProvider;

  public ReportsFragmentModule_Companion_ProvideFetchCfdChartUseCaseFactory(
      Provider<SiteProvider> siteProvider, Provider<CFDChartProvider> cfdChartProvider,
      Provider<ReportsOverviewProvider> reportsOverviewProvider) {
    this.siteProvider = siteProvider;
    this.cfdChartProvider = cfdChartProvider;
    this.reportsOverviewProvider = reportsOverviewProvider;
  }

  @Override
  public FetchCfdChartUseCase get() {
    // Resolution order is site, CFD chart provider, then overview provider, matching Java's
    // left-to-right argument evaluation.
    return provideFetchCfdChartUseCase(siteProvider.get(), cfdChartProvider.get(), reportsOverviewProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideFetchCfdChartUseCaseFactory create(
      Provider<SiteProvider> siteProvider, Provider<CFDChartProvider> cfdChartProvider,
      Provider<ReportsOverviewProvider> reportsOverviewProvider) {
    return new ReportsFragmentModule_Companion_ProvideFetchCfdChartUseCaseFactory(siteProvider, cfdChartProvider, reportsOverviewProvider);
  }

  public static FetchCfdChartUseCase provideFetchCfdChartUseCase(SiteProvider siteProvider,
      CFDChartProvider cfdChartProvider, ReportsOverviewProvider reportsOverviewProvider) {
    // Parameters pass straight through to the module method in the same order.
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideFetchCfdChartUseCase(siteProvider, cfdChartProvider, reportsOverviewProvider));
  }
}
