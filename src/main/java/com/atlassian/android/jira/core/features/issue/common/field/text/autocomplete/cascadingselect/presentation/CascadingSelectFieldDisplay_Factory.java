/*
 * Supplies CascadingSelectFieldDisplay objects to Dagger. get() pulls an Account from the held
 * provider and passes it to newInstance, which calls the constructor. create() wraps a provider in
 * a new factory.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CascadingSelectFieldDisplay_Factory implements Factory<CascadingSelectFieldDisplay> {
  private final Provider<Account> accountProvider;

  public CascadingSelectFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public CascadingSelectFieldDisplay get() {
    // A new display is built on every call, using the Account the provider returns at that moment
    // rather than one captured when the factory was made.
    return newInstance(accountProvider.get());
  }

  public static CascadingSelectFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new CascadingSelectFieldDisplay_Factory(accountProvider);
  }

  public static CascadingSelectFieldDisplay newInstance(Account account) {
    return new CascadingSelectFieldDisplay(account);
  }
}
