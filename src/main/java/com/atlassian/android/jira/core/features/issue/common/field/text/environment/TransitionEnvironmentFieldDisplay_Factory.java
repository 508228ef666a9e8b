/*
 * Dagger factory for TransitionEnvironmentFieldDisplay, built from an Account. The provider given
 * to create or the constructor is stored and read on every get, so each new display is bound to
 * the account the provider returns at that call. newInstance constructs a display from an account
 * passed in directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionEnvironmentFieldDisplay_Factory implements Factory<TransitionEnvironmentFieldDisplay> {
  private final Provider<Account> accountProvider;

  public TransitionEnvironmentFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public TransitionEnvironmentFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static TransitionEnvironmentFieldDisplay_Factory create(
      Provider<Account> accountProvider) {
    return new TransitionEnvironmentFieldDisplay_Factory(accountProvider);
  }

  public static TransitionEnvironmentFieldDisplay newInstance(Account account) {
    return new TransitionEnvironmentFieldDisplay(account);
  }
}
