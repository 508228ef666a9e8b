/*
 * Creates DateTimeFieldDisplay objects for Dagger, each given the Account supplied by the injected
 * provider. get() resolves the provider and delegates to newInstance, which callers holding an
 * Account can also invoke directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.datetime;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeFieldDisplay_Factory implements Factory<DateTimeFieldDisplay> {
  private final Provider<Account> accountProvider;

  public DateTimeFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public DateTimeFieldDisplay get() {
    // The provider is read at each call, so every display gets the Account current at that moment,
    // and no display instance is reused.
    return newInstance(accountProvider.get());
  }

  public static DateTimeFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new DateTimeFieldDisplay_Factory(accountProvider);
  }

  public static DateTimeFieldDisplay newInstance(Account account) {
    return new DateTimeFieldDisplay(account);
  }
}
