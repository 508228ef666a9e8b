/*
 * Builds AuthenticationHeaderProvider instances from an Account and an AuthApi, each fetched from
 * its own provider. The account is read when get runs, so each header provider is tied to the
 * Account the binding returned at that moment.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationHeaderProvider_Factory implements Factory<AuthenticationHeaderProvider> {
  private final Provider<Account> accountProvider;

  private final Provider<AuthApi> authApiProvider;

  public AuthenticationHeaderProvider_Factory(Provider<Account> accountProvider,
      Provider<AuthApi> authApiProvider) {
    this.accountProvider = accountProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthenticationHeaderProvider get() {
    // The Account is resolved before the AuthApi, and both are passed to newInstance in that
    // order.
    return newInstance(accountProvider.get(), authApiProvider.get());
  }

  public static AuthenticationHeaderProvider_Factory create(Provider<Account> accountProvider,
      Provider<AuthApi> authApiProvider) {
    return new AuthenticationHeaderProvider_Factory(accountProvider, authApiProvider);
  }

  public static AuthenticationHeaderProvider newInstance(Account account, AuthApi authApi) {
    return new AuthenticationHeaderProvider(account, authApi);
  }
}
