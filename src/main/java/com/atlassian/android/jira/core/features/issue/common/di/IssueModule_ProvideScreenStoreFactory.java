/*
 * Provides the ScreenStore by feeding a KeyValueDao, an ApolloClient and a DateTimeProvider into
 * IssueModule.provideScreenStore. get() resolves the three providers and passes the instances on;
 * the static create and provideScreenStore methods let callers build the factory or invoke the
 * module with instances they already have. The returned store is null-checked.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.apollographql.apollo.ApolloClient;
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.features.issue.view.screen.data.ScreenStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideScreenStoreFactory implements Factory<ScreenStore> {
  private final IssueModule module;

  private final Provider<KeyValueDao> keyValueDaoProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Unlike the other fields this one lacks a Provider suffix, but it still holds a
   * Provider<DateTimeProvider>, not the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public IssueModule_ProvideScreenStoreFactory(IssueModule module,
      Provider<KeyValueDao> keyValueDaoProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.keyValueDaoProvider = keyValueDaoProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ScreenStore get() {
    // Resolution order follows the argument order: key-value DAO, then Apollo client, then
    // date-time provider.
    return provideScreenStore(module, keyValueDaoProvider.get(), apolloClientProvider.get(), dateTimeProvider.get());
  }

  public static IssueModule_ProvideScreenStoreFactory create(IssueModule module,
      Provider<KeyValueDao> keyValueDaoProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new IssueModule_ProvideScreenStoreFactory(module, keyValueDaoProvider, apolloClientProvider, dateTimeProvider);
  }

  public static ScreenStore provideScreenStore(IssueModule instance, KeyValueDao keyValueDao,
      ApolloClient apolloClient, DateTimeProvider dateTimeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenStore(keyValueDao, apolloClient, dateTimeProvider));
  }
}
