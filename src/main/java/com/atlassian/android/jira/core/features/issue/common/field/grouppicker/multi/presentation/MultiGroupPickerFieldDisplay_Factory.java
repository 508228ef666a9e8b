/*
 * Creates MultiGroupPickerFieldDisplay objects for Dagger, reading an Account from its provider on
 * each get and handing it to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiGroupPickerFieldDisplay_Factory implements Factory<MultiGroupPickerFieldDisplay> {
  /**
   * Read at every get, so each display receives whatever Account the binding yields at that
   * moment.
   */
  private final Provider<Account> accountProvider;

  public MultiGroupPickerFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public MultiGroupPickerFieldDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static MultiGroupPickerFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new MultiGroupPickerFieldDisplay_Factory(accountProvider);
  }

  public static MultiGroupPickerFieldDisplay newInstance(Account account) {
    return new MultiGroupPickerFieldDisplay(account);
  }
}
