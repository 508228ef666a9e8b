/*
 * Builds the LogoutFromAllUseCase from an AuthenticationDelegate. get resolves the delegate
 * through its provider and passes it to the module's provideLogoutFromAllUseCase, and the result
 * is null-checked before it is returned.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideLogoutFromAllUseCaseFactory implements Factory<LogoutFromAllUseCase> {
  private final UnauthenticatedModule module;

  /**
   * Delegate source; it is resolved on each get call, so the factory itself holds no
   * AuthenticationDelegate.
   */
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public UnauthenticatedModule_ProvideLogoutFromAllUseCaseFactory(UnauthenticatedModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.module = module;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public LogoutFromAllUseCase get() {
    return provideLogoutFromAllUseCase(module, authenticationDelegateProvider.get());
  }

  public static UnauthenticatedModule_ProvideLogoutFromAllUseCaseFactory create(
      UnauthenticatedModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    // Stores references only; nothing is resolved until get is called.
    return new UnauthenticatedModule_ProvideLogoutFromAllUseCaseFactory(module, authenticationDelegateProvider);
  }

  public static LogoutFromAllUseCase provideLogoutFromAllUseCase(UnauthenticatedModule instance,
      AuthenticationDelegate authenticationDelegate) {
    // A null use case from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutFromAllUseCase(authenticationDelegate));
  }
}
