/*
 * Turns LibAuthModule's verify-email binding into a Factory. get() takes a
 * ProcessVerifyEmailFlowRepository from implProvider and passes it to the module, which hands it
 * back typed as SignUpFlowRepository. The static create() builds the factory, and the static
 * provideVerifyEmailRepository can be called directly with a module and an impl.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SignUpFlowRepository through LibAuthModule.provideVerifyEmailRepository; a new call on each get().
 */
public final class LibAuthModule_ProvideVerifyEmailRepositoryFactory implements Factory<SignUpFlowRepository> {
  private final LibAuthModule module;

  /**
   * Read once per get(), so whether two results share one impl depends on how this provider is
   * scoped.
   */
  private final Provider<ProcessVerifyEmailFlowRepository> implProvider;

  public LibAuthModule_ProvideVerifyEmailRepositoryFactory(LibAuthModule module, Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpFlowRepository get() {
    return provideVerifyEmailRepository(module, implProvider.get());
  }

  public static LibAuthModule_ProvideVerifyEmailRepositoryFactory create(LibAuthModule module, Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    return new LibAuthModule_ProvideVerifyEmailRepositoryFactory(module, implProvider);
  }

  public static SignUpFlowRepository provideVerifyEmailRepository(LibAuthModule instance, ProcessVerifyEmailFlowRepository impl) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyEmailRepository(impl));
  }
}
