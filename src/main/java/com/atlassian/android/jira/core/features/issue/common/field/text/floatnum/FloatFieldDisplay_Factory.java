/*
 * Dagger factory for FloatFieldDisplay, whose only dependency is an Account. get reads the stored
 * provider on each call and constructs a fresh display, and newInstance builds one from an account
 * the caller supplies directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.floatnum;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloatFieldDisplay_Factory implements Factory<FloatFieldDisplay> {
  private final Provider<Account> accountProvider;

  public FloatFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public FloatFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static FloatFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new FloatFieldDisplay_Factory(accountProvider);
  }

  public static FloatFieldDisplay newInstance(Account account) {
    return new FloatFieldDisplay(account);
  }
}
