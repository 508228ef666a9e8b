/*
 * Creates the BurndownChartProvider by calling
 * ReportsFragmentModule.Companion.provideBurndownChartsProvider with an ApolloClient, the GraphQL
 * client, and a KeyValueDao. get() pulls both dependencies from their providers each time it runs,
 * and create is the static way to build the factory itself. The static provide method enforces a
 * non-null result and throws NullPointerException otherwise.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.apollographql.apollo3.ApolloClient;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.reports.charts.burndown.data.BurndownChartProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideBurndownChartsProviderFactory implements Factory<BurndownChartProvider> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  public ReportsFragmentModule_Companion_ProvideBurndownChartsProviderFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public BurndownChartProvider get() {
    // Nothing is memoized here: repeated get() calls invoke the module method again, and any
    // sharing must come from the providers or an outer scope.
    return provideBurndownChartsProvider(apolloClientProvider.get(), keyValueDaoProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideBurndownChartsProviderFactory create(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new ReportsFragmentModule_Companion_ProvideBurndownChartsProviderFactory(apolloClientProvider, keyValueDaoProvider);
  }

  public static BurndownChartProvider provideBurndownChartsProvider(
      ApolloClient apolloClient, KeyValueDao keyValueDao) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideBurndownChartsProvider(apolloClient, keyValueDao));
  }
}
