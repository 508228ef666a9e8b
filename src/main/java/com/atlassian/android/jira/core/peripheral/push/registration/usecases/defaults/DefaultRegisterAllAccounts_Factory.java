package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() resolves both providers on every call and returns a new DefaultRegisterAllAccounts each
 * time.
 */
public final class DefaultRegisterAllAccounts_Factory implements Factory<DefaultRegisterAllAccounts> {
  private final Provider<AccountProvider> accountProvider;

  private final Provider<RegisterAccount> registerAccountProvider;

  public DefaultRegisterAllAccounts_Factory(
      Provider<AccountProvider> accountProvider,
      Provider<RegisterAccount> registerAccountProvider) {
    this.accountProvider = accountProvider;
    this.registerAccountProvider = registerAccountProvider;
  }

  @Override
  public DefaultRegisterAllAccounts get() {
    return newInstance(accountProvider.get(), registerAccountProvider.get());
  }

  public static DefaultRegisterAllAccounts_Factory create(
      Provider<AccountProvider> accountProvider,
      Provider<RegisterAccount> registerAccountProvider) {
    return new DefaultRegisterAllAccounts_Factory(accountProvider, registerAccountProvider);
  }

  /**
   * Takes the RegisterAccount interface, so the binding behind the provider decides which
   * implementation registers each account.
   */
  public static DefaultRegisterAllAccounts newInstance(
      AccountProvider accountProvider, RegisterAccount registerAccount) {
    return new DefaultRegisterAllAccounts(accountProvider, registerAccount);
  }
}
