/*
 * Supplies the CFDChartProvider that FetchCfdChartUseCase receives in this package.
 * ReportsFragmentModule.Companion.provideCfdChartProvider builds it from an ApolloClient and a
 * KeyValueDao. Each get() resolves the client first and the DAO second, then delegates. The static
 * method serves both get() and any caller that already has both objects, and a null return is
 * rejected with a NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.apollographql.apollo3.ApolloClient;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.reports.charts.cfd.CFDChartProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideCfdChartProviderFactory implements Factory<CFDChartProvider> {
  /**
   * Same ApolloClient type as the burndown and overview factories take; which instance arrives
   * depends on the binding that feeds this provider.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  public ReportsFragmentModule_Companion_ProvideCfdChartProviderFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public CFDChartProvider get() {
    return provideCfdChartProvider(apolloClientProvider.get(), keyValueDaoProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideCfdChartProviderFactory create(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new ReportsFragmentModule_Companion_ProvideCfdChartProviderFactory(apolloClientProvider, keyValueDaoProvider);
  }

  public static CFDChartProvider provideCfdChartProvider(ApolloClient apolloClient,
      KeyValueDao keyValueDao) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideCfdChartProvider(apolloClient, keyValueDao));
  }
}
