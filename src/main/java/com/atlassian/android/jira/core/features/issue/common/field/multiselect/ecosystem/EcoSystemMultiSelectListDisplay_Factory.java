/*
 * Produces EcoSystemMultiSelectListDisplay objects for Dagger from an Account provider. create
 * stores the provider without reading it, and each get reads the account anew and builds a
 * separate display through newInstance. Callers that already hold an account can call newInstance
 * directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcoSystemMultiSelectListDisplay_Factory implements Factory<EcoSystemMultiSelectListDisplay> {
  private final Provider<Account> accountProvider;

  public EcoSystemMultiSelectListDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public EcoSystemMultiSelectListDisplay get() {
    return newInstance(accountProvider.get());
  }

  public static EcoSystemMultiSelectListDisplay_Factory create(
      Provider<Account> accountProvider) {
    return new EcoSystemMultiSelectListDisplay_Factory(accountProvider);
  }

  public static EcoSystemMultiSelectListDisplay newInstance(Account account) {
    return new EcoSystemMultiSelectListDisplay(account);
  }
}
