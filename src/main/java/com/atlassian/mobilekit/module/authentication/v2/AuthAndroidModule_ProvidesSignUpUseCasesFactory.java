/*
 * Publishes the SignUpUseCases binding: get() asks implProvider for a SignUpUseCaseImpl and passes
 * it, through the static providesSignUpUseCases, to AuthAndroidModule.providesSignUpUseCases,
 * whose result is what injected code receives.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCaseImpl;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SignUpUseCases through AuthAndroidModule.providesSignUpUseCases; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesSignUpUseCasesFactory implements Factory<SignUpUseCases> {
  private final AuthAndroidModule module;

  /**
   * Source of the SignUpUseCaseImpl argument; called once per get().
   */
  private final Provider<SignUpUseCaseImpl> implProvider;

  public AuthAndroidModule_ProvidesSignUpUseCasesFactory(AuthAndroidModule module, Provider<SignUpUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpUseCases get() {
    return providesSignUpUseCases(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesSignUpUseCasesFactory create(AuthAndroidModule module, Provider<SignUpUseCaseImpl> implProvider) {
    return new AuthAndroidModule_ProvidesSignUpUseCasesFactory(module, implProvider);
  }

  public static SignUpUseCases providesSignUpUseCases(AuthAndroidModule instance, SignUpUseCaseImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null for the
    // use cases.
    return Preconditions.checkNotNullFromProvides(instance.providesSignUpUseCases(impl));
  }
}
