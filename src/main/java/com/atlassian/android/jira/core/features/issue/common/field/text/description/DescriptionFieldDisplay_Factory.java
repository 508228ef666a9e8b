/*
 * Dagger factory that builds a DescriptionFieldDisplay from an Account. The account provider is
 * kept and read again on every get call, so each display receives whatever account the provider
 * yields at that moment. newInstance bypasses the provider for direct construction.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DescriptionFieldDisplay_Factory implements Factory<DescriptionFieldDisplay> {
  private final Provider<Account> accountProvider;

  public DescriptionFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public DescriptionFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static DescriptionFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new DescriptionFieldDisplay_Factory(accountProvider);
  }

  public static DescriptionFieldDisplay newInstance(Account account) {
    return new DescriptionFieldDisplay(account);
  }
}
