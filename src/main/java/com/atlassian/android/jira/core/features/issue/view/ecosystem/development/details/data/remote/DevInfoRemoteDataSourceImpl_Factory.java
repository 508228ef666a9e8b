/*
 * Assembles DevInfoRemoteDataSourceImpl from a GraphQLClient, a DevInfoTransformer and an Account,
 * each taken from its own provider when get runs. create wraps the three providers in a factory,
 * and newInstance is the single step that calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.graphql.GraphQLClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevInfoRemoteDataSourceImpl_Factory implements Factory<DevInfoRemoteDataSourceImpl> {
  private final Provider<GraphQLClient> graphQLClientProvider;

  private final Provider<DevInfoTransformer> devInfoTransformerProvider;

  /**
   * The account is read on each get, not when the factory is created, so each data source holds
   * whichever account the provider returns at that moment.
   */
  private final Provider<Account> accountProvider;

  public DevInfoRemoteDataSourceImpl_Factory(Provider<GraphQLClient> graphQLClientProvider,
      Provider<DevInfoTransformer> devInfoTransformerProvider, Provider<Account> accountProvider) {
    this.graphQLClientProvider = graphQLClientProvider;
    this.devInfoTransformerProvider = devInfoTransformerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Takes client, transformer and account in that order and returns a new data source on every
   * call.
   */
  @Override
  public DevInfoRemoteDataSourceImpl get() {
    return newInstance(graphQLClientProvider.get(), devInfoTransformerProvider.get(), accountProvider.get());
  }

  public static DevInfoRemoteDataSourceImpl_Factory create(
      Provider<GraphQLClient> graphQLClientProvider,
      Provider<DevInfoTransformer> devInfoTransformerProvider, Provider<Account> accountProvider) {
    return new DevInfoRemoteDataSourceImpl_Factory(graphQLClientProvider, devInfoTransformerProvider, accountProvider);
  }

  public static DevInfoRemoteDataSourceImpl newInstance(GraphQLClient graphQLClient,
      DevInfoTransformer devInfoTransformer, Account account) {
    return new DevInfoRemoteDataSourceImpl(graphQLClient, devInfoTransformer, account);
  }
}
