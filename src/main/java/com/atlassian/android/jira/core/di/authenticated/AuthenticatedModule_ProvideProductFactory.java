/*
 * Produces the analytics Product for Dagger by passing the Account from its provider to
 * AuthenticatedModule.provideProduct. Each get() fetches the account again and calls the module
 * method again, so every Product is built from the Account the provider returns on that call.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.module.core.analytics.model.Product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideProductFactory implements Factory<Product> {
  private final AuthenticatedModule module;

  private final Provider<Account> accountProvider;

  public AuthenticatedModule_ProvideProductFactory(AuthenticatedModule module,
      Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public Product get() {
    return provideProduct(module, accountProvider.get());
  }

  public static AuthenticatedModule_ProvideProductFactory create(AuthenticatedModule module,
      Provider<Account> accountProvider) {
    return new AuthenticatedModule_ProvideProductFactory(module, accountProvider);
  }

  /**
   * checkNotNullFromProvides turns a null Product from the module into a NullPointerException.
   */
  public static Product provideProduct(AuthenticatedModule instance, Account account) {
    return Preconditions.checkNotNullFromProvides(instance.provideProduct(account));
  }
}
