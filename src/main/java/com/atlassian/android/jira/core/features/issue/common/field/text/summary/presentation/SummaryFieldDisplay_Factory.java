/*
 * Creates SummaryFieldDisplay objects for Dagger, each built around an Account taken from an
 * injected provider at the moment get() runs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryFieldDisplay_Factory implements Factory<SummaryFieldDisplay> {
  private final Provider<Account> accountProvider;

  public SummaryFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public SummaryFieldDisplay get() {
    // The factory asks the provider on each call rather than storing an Account, so every display
    // gets whatever account the provider returns at that time.
    return newInstance(accountProvider.get());
  }

  public static SummaryFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new SummaryFieldDisplay_Factory(accountProvider);
  }

  public static SummaryFieldDisplay newInstance(Account account) {
    return new SummaryFieldDisplay(account);
  }
}
