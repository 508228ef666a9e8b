/*
 * Dagger factory for ResolutionFieldDisplay, which depends on an Account. get() asks the stored
 * Provider for the account at call time and passes it to newInstance, which calls the constructor.
 * create only wraps the Provider without resolving it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.resolution;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolutionFieldDisplay_Factory implements Factory<ResolutionFieldDisplay> {
  private final Provider<Account> accountProvider;

  public ResolutionFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public ResolutionFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static ResolutionFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new ResolutionFieldDisplay_Factory(accountProvider);
  }

  public static ResolutionFieldDisplay newInstance(Account account) {
    return new ResolutionFieldDisplay(account);
  }
}
