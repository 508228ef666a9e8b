/*
 * Dagger factory that builds a TransitionDescriptionFieldDisplay around the Account supplied by
 * the injected provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionDescriptionFieldDisplay_Factory implements Factory<TransitionDescriptionFieldDisplay> {
  private final Provider<Account> accountProvider;

  public TransitionDescriptionFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public TransitionDescriptionFieldDisplay get() {
    // The account is read from the provider on each call, so each display gets whatever account
    // the provider yields at that moment.
    return newInstance(accountProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the dependency-free factories, because each one holds
   * its own provider.
   */
  public static TransitionDescriptionFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new TransitionDescriptionFieldDisplay_Factory(accountProvider);
  }

  public static TransitionDescriptionFieldDisplay newInstance(Account account) {
    return new TransitionDescriptionFieldDisplay(account);
  }
}
