/*
 * Creates CmdbFieldDisplay objects for the dependency graph, fetching an Account from its provider
 * each time get() is called, so each new display receives whatever Account the provider returns at
 * that moment.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmdbFieldDisplay_Factory implements Factory<CmdbFieldDisplay> {
  private final Provider<Account> accountProvider;

  public CmdbFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public CmdbFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static CmdbFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new CmdbFieldDisplay_Factory(accountProvider);
  }

  public static CmdbFieldDisplay newInstance(Account account) {
    return new CmdbFieldDisplay(account);
  }
}
