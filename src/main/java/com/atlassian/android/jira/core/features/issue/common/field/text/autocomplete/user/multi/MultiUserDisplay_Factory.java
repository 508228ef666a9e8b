/*
 * Builds MultiUserDisplay objects for Dagger, handing each new display the Account taken from the
 * injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiUserDisplay_Factory implements Factory<MultiUserDisplay> {
  private final Provider<Account> accountProvider;

  public MultiUserDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public MultiUserDisplay get() {
    // The provider is read on every get() call rather than at construction, so each display
    // receives whatever Account the provider returns at that moment.
    return newInstance(accountProvider.get());
  }

  public static MultiUserDisplay_Factory create(Provider<Account> accountProvider) {
    return new MultiUserDisplay_Factory(accountProvider);
  }

  public static MultiUserDisplay newInstance(Account account) {
    return new MultiUserDisplay(account);
  }
}
