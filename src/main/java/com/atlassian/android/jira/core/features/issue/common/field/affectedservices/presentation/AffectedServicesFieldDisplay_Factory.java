/*
 * Dagger factory that constructs an AffectedServicesFieldDisplay with an Account taken from its
 * provider when get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AffectedServicesFieldDisplay_Factory implements Factory<AffectedServicesFieldDisplay> {
  /**
   * The factory holds the provider rather than an Account, so the account is not resolved until
   * get() runs.
   */
  private final Provider<Account> accountProvider;

  public AffectedServicesFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public AffectedServicesFieldDisplay get() {
    // Each call builds a new display, and which Account instance it receives depends on how the
    // provider is scoped.
    return newInstance(accountProvider.get());
  }

  public static AffectedServicesFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new AffectedServicesFieldDisplay_Factory(accountProvider);
  }

  public static AffectedServicesFieldDisplay newInstance(Account account) {
    return new AffectedServicesFieldDisplay(account);
  }
}
