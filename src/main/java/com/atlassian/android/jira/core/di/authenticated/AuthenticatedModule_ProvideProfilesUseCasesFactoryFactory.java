/*
 * Supplies the profile use-cases factory, which the module builds from an authentication delegate.
 * get() fetches the delegate from its provider and passes it to the module. The non-null check
 * keeps a null factory from being injected.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.features.profile.ProfileUseCasesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideProfilesUseCasesFactoryFactory implements Factory<ProfileUseCasesFactory> {
  private final AuthenticatedModule module;

  /**
   * The only input the module receives; it is not read until get() runs.
   */
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public AuthenticatedModule_ProvideProfilesUseCasesFactoryFactory(AuthenticatedModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.module = module;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public ProfileUseCasesFactory get() {
    // A new delegate lookup happens per call; nothing is cached here.
    return provideProfilesUseCasesFactory(module, authenticationDelegateProvider.get());
  }

  public static AuthenticatedModule_ProvideProfilesUseCasesFactoryFactory create(
      AuthenticatedModule module,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new AuthenticatedModule_ProvideProfilesUseCasesFactoryFactory(module, authenticationDelegateProvider);
  }

  public static ProfileUseCasesFactory provideProfilesUseCasesFactory(AuthenticatedModule instance,
      AuthenticationDelegate authenticationDelegate) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilesUseCasesFactory(authenticationDelegate));
  }
}
