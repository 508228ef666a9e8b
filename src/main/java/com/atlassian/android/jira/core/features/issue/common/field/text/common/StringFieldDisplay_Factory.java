/*
 * Builds StringFieldDisplay objects for Dagger from an Account taken from the stored provider. The
 * factory keeps only that provider. get() resolves it and calls newInstance, the same path callers
 * can use directly with their own Account.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringFieldDisplay_Factory implements Factory<StringFieldDisplay> {
  private final Provider<Account> accountProvider;

  public StringFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public StringFieldDisplay get() {
    // The account is fetched again on every call instead of being cached in the factory, and each
    // call returns a separate display instance.
    return newInstance(accountProvider.get());
  }

  public static StringFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new StringFieldDisplay_Factory(accountProvider);
  }

  public static StringFieldDisplay newInstance(Account account) {
    return new StringFieldDisplay(account);
  }
}
