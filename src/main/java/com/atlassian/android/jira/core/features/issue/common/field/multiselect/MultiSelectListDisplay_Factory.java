/*
 * Creates MultiSelectListDisplay objects for Dagger from an Account provider. get reads the
 * account on each call and passes it to newInstance, so every display is new and gets whatever
 * account the provider returns at that time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiSelectListDisplay_Factory implements Factory<MultiSelectListDisplay> {
  private final Provider<Account> accountProvider;

  public MultiSelectListDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public MultiSelectListDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static MultiSelectListDisplay_Factory create(Provider<Account> accountProvider) {
    return new MultiSelectListDisplay_Factory(accountProvider);
  }

  public static MultiSelectListDisplay newInstance(Account account) {
    return new MultiSelectListDisplay(account);
  }
}
