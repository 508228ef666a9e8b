/*
 * Builds EcoSystemSelectListFieldDisplay from the user's Account, in the same shape as the plain
 * select list display factory: the account provider is captured once and resolved on every get(),
 * and its result is passed to newInstance to call the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.ecosystem;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcoSystemSelectListFieldDisplay_Factory implements Factory<EcoSystemSelectListFieldDisplay> {
  private final Provider<Account> accountProvider;

  public EcoSystemSelectListFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public EcoSystemSelectListFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static EcoSystemSelectListFieldDisplay_Factory create(
      Provider<Account> accountProvider) {
    return new EcoSystemSelectListFieldDisplay_Factory(accountProvider);
  }

  public static EcoSystemSelectListFieldDisplay newInstance(Account account) {
    return new EcoSystemSelectListFieldDisplay(account);
  }
}
