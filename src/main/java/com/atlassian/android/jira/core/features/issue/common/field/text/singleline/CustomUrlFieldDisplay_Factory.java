/*
 * Dagger factory for CustomUrlFieldDisplay, built from an Account. Each get call reads the stored
 * account provider and constructs a new display with the result. create wraps a provider in a new
 * factory, and newInstance takes an account directly for construction without a provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.singleline;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomUrlFieldDisplay_Factory implements Factory<CustomUrlFieldDisplay> {
  private final Provider<Account> accountProvider;

  public CustomUrlFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public CustomUrlFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static CustomUrlFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new CustomUrlFieldDisplay_Factory(accountProvider);
  }

  public static CustomUrlFieldDisplay newInstance(Account account) {
    return new CustomUrlFieldDisplay(account);
  }
}
