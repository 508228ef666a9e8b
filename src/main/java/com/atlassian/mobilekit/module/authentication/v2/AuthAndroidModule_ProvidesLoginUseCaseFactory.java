/*
 * Binds the LoginUseCase interface for the graph: get() fetches a LoginUseCaseImpl from
 * implProvider and passes it to AuthAndroidModule.providesLoginUseCase, whose return value, typed
 * as LoginUseCase, is what injected code receives.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LoginUseCase through AuthAndroidModule.providesLoginUseCase; a new call on each get().
 */
public final class AuthAndroidModule_ProvidesLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AuthAndroidModule module;

  /**
   * Provides the concrete LoginUseCaseImpl handed to the module on every get().
   */
  private final Provider<LoginUseCaseImpl> implProvider;

  public AuthAndroidModule_ProvidesLoginUseCaseFactory(AuthAndroidModule module, Provider<LoginUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LoginUseCase get() {
    return providesLoginUseCase(module, implProvider.get());
  }

  public static AuthAndroidModule_ProvidesLoginUseCaseFactory create(AuthAndroidModule module, Provider<LoginUseCaseImpl> implProvider) {
    return new AuthAndroidModule_ProvidesLoginUseCaseFactory(module, implProvider);
  }

  public static LoginUseCase providesLoginUseCase(AuthAndroidModule instance, LoginUseCaseImpl impl) {
    // The module's result is checked for null; a null throws a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginUseCase(impl));
  }
}
