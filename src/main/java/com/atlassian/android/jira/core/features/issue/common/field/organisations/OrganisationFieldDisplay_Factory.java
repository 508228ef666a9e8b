/*
 * Supplies OrganisationFieldDisplay objects to Dagger. get() takes an Account from the stored
 * provider and passes it to newInstance, which runs the constructor, so each get() call returns a
 * new display object.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganisationFieldDisplay_Factory implements Factory<OrganisationFieldDisplay> {
  private final Provider<Account> accountProvider;

  public OrganisationFieldDisplay_Factory(Provider<Account> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public OrganisationFieldDisplay get() {
    // The Account is read when get() runs, not when the factory is built. The provider's own
    // scoping therefore decides whether displays share one Account.
    return newInstance(accountProvider.get());
  }

  public static OrganisationFieldDisplay_Factory create(Provider<Account> accountProvider) {
    return new OrganisationFieldDisplay_Factory(accountProvider);
  }

  public static OrganisationFieldDisplay newInstance(Account account) {
    return new OrganisationFieldDisplay(account);
  }
}
