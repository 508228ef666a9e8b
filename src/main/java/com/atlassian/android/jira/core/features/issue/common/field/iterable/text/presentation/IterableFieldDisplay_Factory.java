/*
 * Builds IterableFieldDisplay objects for Dagger, each from an Account read from the stored
 * provider at the moment get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IterableFieldDisplay_Factory implements Factory<IterableFieldDisplay> {
  private final Provider<Account> accountProvider;

  public IterableFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public IterableFieldDisplay get() {
    // The provider is queried on every call, so whether successive displays share one Account
    // depends on how that binding is scoped.
    return newInstance(accountProvider.get());
  }

  public static IterableFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new IterableFieldDisplay_Factory(accountProvider);
  }

  public static IterableFieldDisplay newInstance(Account account) {
    return new IterableFieldDisplay(account);
  }
}
