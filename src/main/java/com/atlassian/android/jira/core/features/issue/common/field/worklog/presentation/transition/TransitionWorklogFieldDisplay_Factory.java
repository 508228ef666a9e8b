/*
 * Builds TransitionWorklogFieldDisplay objects for Dagger, each given the Account the held
 * provider returns when get is called.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.transition;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionWorklogFieldDisplay_Factory implements Factory<TransitionWorklogFieldDisplay> {
  private final Provider<Account> accountProvider;

  public TransitionWorklogFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  /**
   * The Account is read from the provider on every call, so each new display uses whichever
   * account the provider yields at that moment.
   */
  @Override
  public TransitionWorklogFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static TransitionWorklogFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new TransitionWorklogFieldDisplay_Factory(accountProvider);
  }

  public static TransitionWorklogFieldDisplay newInstance(Account account) {
    return new TransitionWorklogFieldDisplay(account);
  }
}
