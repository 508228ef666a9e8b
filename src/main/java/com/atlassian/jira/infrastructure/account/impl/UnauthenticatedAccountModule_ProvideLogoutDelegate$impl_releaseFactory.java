/*
 * Supplies the LogoutDelegate binding. get() resolves the AuthenticationDelegate provider and
 * passes the result to the module's provideLogoutDelegate, which returns that same object, and a
 * null result is rejected. The logout delegate is therefore whatever instance the
 * AuthenticationDelegate provider yields, and this class adds no caching of its own.
 */
package com.atlassian.jira.infrastructure.account.impl;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.mobilekit.module.user.LogoutDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory implements Factory<LogoutDelegate> {
  private final UnauthenticatedAccountModule module;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory(
      UnauthenticatedAccountModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.module = module;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public LogoutDelegate get() {
    // Resolving the delegate provider here means that asking for a logout delegate may also build
    // the authentication delegate, with its eight dependencies, if it does not exist yet.
    return provideLogoutDelegate$impl_release(module, authenticationDelegateProvider.get());
  }

  public static UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory create(
      UnauthenticatedAccountModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new UnauthenticatedAccountModule_ProvideLogoutDelegate$impl_releaseFactory(module, authenticationDelegateProvider);
  }

  public static LogoutDelegate provideLogoutDelegate$impl_release(
      UnauthenticatedAccountModule instance, AuthenticationDelegate authenticationDelegate) {
    // If the module returns null, this throws NullPointerException instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutDelegate$impl_release(authenticationDelegate));
  }
}
