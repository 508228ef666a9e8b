/*
 * Dagger factory for EnvironmentFieldDisplay, which depends only on an Account. get reads the
 * stored account provider each time it runs and builds a new display, while newInstance accepts an
 * account directly for callers that already hold one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentFieldDisplay_Factory implements Factory<EnvironmentFieldDisplay> {
  private final Provider<Account> accountProvider;

  public EnvironmentFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public EnvironmentFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static EnvironmentFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new EnvironmentFieldDisplay_Factory(accountProvider);
  }

  public static EnvironmentFieldDisplay newInstance(Account account) {
    return new EnvironmentFieldDisplay(account);
  }
}
