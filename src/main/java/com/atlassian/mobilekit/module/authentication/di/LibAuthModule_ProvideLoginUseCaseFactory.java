/*
 * Supplies LoginUseCase by calling LibAuthModule.provideLoginUseCase, with no dependencies beyond
 * the module passed at construction.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LoginUseCase through LibAuthModule.provideLoginUseCase; a new call on each get().
 */
public final class LibAuthModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideLoginUseCaseFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public LoginUseCase get() {
    // get() adds nothing of its own; the module call and the null check both happen in the static
    // helper.
    return provideLoginUseCase(module);
  }

  public static LibAuthModule_ProvideLoginUseCaseFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideLoginUseCaseFactory(module);
  }

  public static LoginUseCase provideLoginUseCase(LibAuthModule instance) {
    // A null from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase());
  }
}
