/*
 * Builds SelectListFieldDisplay from the user's Account: get() pulls the account from its provider
 * and passes it to newInstance, which calls the constructor. Each get() yields a new display,
 * while how long the account object lives is left to the provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectListFieldDisplay_Factory implements Factory<SelectListFieldDisplay> {
  private final Provider<Account> accountProvider;

  public SelectListFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public SelectListFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static SelectListFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new SelectListFieldDisplay_Factory(accountProvider);
  }

  public static SelectListFieldDisplay newInstance(Account account) {
    return new SelectListFieldDisplay(account);
  }
}
