/*
 * Builds TimeEstimateFieldDisplay objects for Dagger from an Account supplied by an injected
 * provider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.timeestimate;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeEstimateFieldDisplay_Factory implements Factory<TimeEstimateFieldDisplay> {
  private final Provider<Account> accountProvider;

  public TimeEstimateFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public TimeEstimateFieldDisplay get() {
    // The account is fetched anew on each call, so two displays made at different times may hold
    // different accounts if the provider changes what it returns.
    return newInstance(accountProvider.get());
  }

  public static TimeEstimateFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new TimeEstimateFieldDisplay_Factory(accountProvider);
  }

  public static TimeEstimateFieldDisplay newInstance(Account account) {
    return new TimeEstimateFieldDisplay(account);
  }
}
