/*
 * Supplies instances of the nested FreshDataFetchWorker.Factory class, each built from an
 * AccountRepository. The provider is stored at construction and read only in get(), so every get()
 * returns a new FreshDataFetchWorker.Factory rather than a worker itself.
 */
package com.atlassian.android.jira.core.peripheral.datasync;

import com.atlassian.jira.infrastructure.account.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreshDataFetchWorker_Factory_Factory implements Factory<FreshDataFetchWorker.Factory> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public FreshDataFetchWorker_Factory_Factory(
      Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public FreshDataFetchWorker.Factory get() {
    return newInstance(accountRepositoryProvider.get());
  }

  public static FreshDataFetchWorker_Factory_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new FreshDataFetchWorker_Factory_Factory(accountRepositoryProvider);
  }

  public static FreshDataFetchWorker.Factory newInstance(AccountRepository accountRepository) {
    return new FreshDataFetchWorker.Factory(accountRepository);
  }
}
