/*
 * Supplies DefaultRegisterAllAccounts objects by asking an AccountRepository provider and a
 * RegisterAccount provider once each per get() call. It passes both values to newInstance, which
 * calls the constructor.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultRegisterAllAccounts_Factory implements Factory<DefaultRegisterAllAccounts> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RegisterAccount> registerAccountProvider;

  public DefaultRegisterAllAccounts_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RegisterAccount> registerAccountProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.registerAccountProvider = registerAccountProvider;
  }

  @Override
  public DefaultRegisterAllAccounts get() {
    // The account repository is requested before the RegisterAccount; if the first provider fails,
    // the second is never called.
    return newInstance(accountRepositoryProvider.get(), registerAccountProvider.get());
  }

  public static DefaultRegisterAllAccounts_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RegisterAccount> registerAccountProvider) {
    return new DefaultRegisterAllAccounts_Factory(accountRepositoryProvider, registerAccountProvider);
  }

  /**
   * Direct path for callers that already hold both objects; no providers are involved.
   */
  public static DefaultRegisterAllAccounts newInstance(
      AccountRepository accountRepository, RegisterAccount registerAccount) {
    return new DefaultRegisterAllAccounts(accountRepository, registerAccount);
  }
}
