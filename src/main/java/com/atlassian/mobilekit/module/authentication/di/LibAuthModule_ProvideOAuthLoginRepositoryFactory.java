/*
 * Binds a concrete OAuthLoginRepository to the AuthFlowRepository type by passing an instance
 * through LibAuthModule.provideOAuthLoginRepository. The password-reset factory here also returns
 * AuthFlowRepository, so the two differ only in the implementation they receive and the module
 * method they call.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthFlowRepository through LibAuthModule.provideOAuthLoginRepository; a new call on each get().
 */
public final class LibAuthModule_ProvideOAuthLoginRepositoryFactory implements Factory<AuthFlowRepository> {
  private final LibAuthModule module;

  /**
   * Resolved inside get(), so the implementation is obtained per request under whatever lifetime
   * its own binding has.
   */
  private final Provider<OAuthLoginRepository> implProvider;

  public LibAuthModule_ProvideOAuthLoginRepositoryFactory(LibAuthModule module, Provider<OAuthLoginRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // If implProvider.get() throws, the module method is never called.
    return provideOAuthLoginRepository(module, implProvider.get());
  }

  public static LibAuthModule_ProvideOAuthLoginRepositoryFactory create(LibAuthModule module, Provider<OAuthLoginRepository> implProvider) {
    return new LibAuthModule_ProvideOAuthLoginRepositoryFactory(module, implProvider);
  }

  public static AuthFlowRepository provideOAuthLoginRepository(LibAuthModule instance, OAuthLoginRepository impl) {
    // A null AuthFlowRepository from the module triggers a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthLoginRepository(impl));
  }
}
