/*
 * Provides the ReportsOverviewProvider that each of the three chart use-case factories in this
 * package consumes. ReportsFragmentModule.Companion.provideReportsOverviewProvider creates it from
 * an ApolloClient and a KeyValueDao. get() takes fresh values from both providers and delegates on
 * each call. The static method can be called directly with both objects, and a null return throws
 * NullPointerException.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.apollographql.apollo3.ApolloClient;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.features.reports.charts.overview.data.ReportsOverviewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideReportsOverviewProviderFactory implements Factory<ReportsOverviewProvider> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  public ReportsFragmentModule_Companion_ProvideReportsOverviewProviderFactory(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.keyValueDaoProvider = keyValueDaoProvider;
  }

  @Override
  public ReportsOverviewProvider get() {
    // The client resolves before the DAO. Each call goes back to the module method, so any sharing
    // of the overview provider between the three use cases must come from the binding's scope.
    return provideReportsOverviewProvider(apolloClientProvider.get(), keyValueDaoProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideReportsOverviewProviderFactory create(
      Provider<ApolloClient> apolloClientProvider, Provider<KeyValueDao> keyValueDaoProvider) {
    return new ReportsFragmentModule_Companion_ProvideReportsOverviewProviderFactory(apolloClientProvider, keyValueDaoProvider);
  }

  public static ReportsOverviewProvider provideReportsOverviewProvider(ApolloClient apolloClient,
      KeyValueDao keyValueDao) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideReportsOverviewProvider(apolloClient, keyValueDao));
  }
}
