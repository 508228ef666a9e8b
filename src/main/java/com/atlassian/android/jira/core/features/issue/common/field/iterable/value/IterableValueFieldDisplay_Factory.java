/*
 * Builds IterableValueFieldDisplay objects for Dagger, each taking an Account read from the stored
 * provider when get() runs; newInstance() does the same construction without a provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IterableValueFieldDisplay_Factory implements Factory<IterableValueFieldDisplay> {
  private final Provider<Account> accountProvider;

  public IterableValueFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public IterableValueFieldDisplay get() {
    // A new display is created on every call, even when the provider returns the same Account.
    return newInstance(accountProvider.get());
  }

  public static IterableValueFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new IterableValueFieldDisplay_Factory(accountProvider);
  }

  public static IterableValueFieldDisplay newInstance(Account account) {
    return new IterableValueFieldDisplay(account);
  }
}
