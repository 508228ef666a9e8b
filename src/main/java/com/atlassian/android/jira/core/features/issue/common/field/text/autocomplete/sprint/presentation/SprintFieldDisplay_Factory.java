/*
 * Supplies SprintFieldDisplay objects to Dagger from an Account provider, in the same way as the
 * cascading-select display factory. get() resolves the Account and newInstance calls the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SprintFieldDisplay_Factory implements Factory<SprintFieldDisplay> {
  private final Provider<Account> accountProvider;

  public SprintFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public SprintFieldDisplay get() {
    // The Account is fetched on each call, so a display built later gets whatever account the
    // provider returns then.
    return newInstance(accountProvider.get());
  }

  public static SprintFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new SprintFieldDisplay_Factory(accountProvider);
  }

  public static SprintFieldDisplay newInstance(Account account) {
    return new SprintFieldDisplay(account);
  }
}
