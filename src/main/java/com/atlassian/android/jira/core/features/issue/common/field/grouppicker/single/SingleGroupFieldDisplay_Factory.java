/*
 * Builds SingleGroupFieldDisplay objects for Dagger's object graph, handing each one the Account
 * taken from the provider stored at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.single;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleGroupFieldDisplay_Factory implements Factory<SingleGroupFieldDisplay> {
  private final Provider<Account> accountProvider;

  public SingleGroupFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public SingleGroupFieldDisplay get() {
    // The provider is asked for an Account on every call, so whether displays share one Account
    // depends on that provider's scope; a new display is built each time.
    return newInstance(accountProvider.get());
  }

  public static SingleGroupFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new SingleGroupFieldDisplay_Factory(accountProvider);
  }

  public static SingleGroupFieldDisplay newInstance(Account account) {
    return new SingleGroupFieldDisplay(account);
  }
}
