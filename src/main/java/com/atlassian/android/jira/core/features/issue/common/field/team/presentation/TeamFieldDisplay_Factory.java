/*
 * Supplies TeamFieldDisplay instances to Dagger, building each one from the Account that the
 * stored provider currently yields.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamFieldDisplay_Factory implements Factory<TeamFieldDisplay> {
  private final Provider<Account> accountProvider;

  public TeamFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public TeamFieldDisplay get() {
    // The account is read on every call, not captured when the factory is built, so each display
    // gets whatever the provider returns then.
    return newInstance(accountProvider.get());
  }

  public static TeamFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new TeamFieldDisplay_Factory(accountProvider);
  }

  public static TeamFieldDisplay newInstance(Account account) {
    return new TeamFieldDisplay(account);
  }
}
