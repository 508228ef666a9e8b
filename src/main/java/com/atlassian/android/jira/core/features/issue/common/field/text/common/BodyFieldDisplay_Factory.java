/*
 * Produces BodyFieldDisplay objects for Dagger, each built around the Account returned by the
 * injected provider. get() queries the provider and passes the result to newInstance, which also
 * works on its own when an Account is already at hand.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BodyFieldDisplay_Factory implements Factory<BodyFieldDisplay> {
  private final Provider<Account> accountProvider;

  public BodyFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public BodyFieldDisplay get() {
    // The provider is consulted per call, so a display built after the account changes receives
    // the new Account, not one captured when the factory was made.
    return newInstance(accountProvider.get());
  }

  public static BodyFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new BodyFieldDisplay_Factory(accountProvider);
  }

  public static BodyFieldDisplay newInstance(Account account) {
    return new BodyFieldDisplay(account);
  }
}
