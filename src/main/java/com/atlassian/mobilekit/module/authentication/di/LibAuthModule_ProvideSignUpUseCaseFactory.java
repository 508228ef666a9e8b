/*
 * Supplies SignUpUseCases through LibAuthModule.provideSignUpUseCase, needing nothing but the
 * module passed at construction.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SignUpUseCases through LibAuthModule.provideSignUpUseCase; a new call on each get().
 */
public final class LibAuthModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCases> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideSignUpUseCaseFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public SignUpUseCases get() {
    // get() only forwards to the static helper, which performs the module call and the null check.
    return provideSignUpUseCase(module);
  }

  public static LibAuthModule_ProvideSignUpUseCaseFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideSignUpUseCaseFactory(module);
  }

  public static SignUpUseCases provideSignUpUseCase(LibAuthModule instance) {
    // A null SignUpUseCases from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpUseCase());
  }
}
