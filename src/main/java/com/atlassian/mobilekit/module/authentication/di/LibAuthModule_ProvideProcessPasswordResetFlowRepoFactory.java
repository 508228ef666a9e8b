/*
 * Binds a ProcessPasswordResetFlowRepository to the AuthFlowRepository type by handing an instance
 * to LibAuthModule.provideProcessPasswordResetFlowRepo. It mirrors the OAuth login repository
 * factory, which also yields AuthFlowRepository, and differs only in the implementation it
 * receives and the module method it calls.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthFlowRepository through LibAuthModule.provideProcessPasswordResetFlowRepo; a new call on each get().
 */
public final class LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory implements Factory<AuthFlowRepository> {
  private final LibAuthModule module;

  /**
   * Held as a Provider so the implementation is resolved at get() time, not during construction.
   */
  private final Provider<ProcessPasswordResetFlowRepository> implProvider;

  public LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory(LibAuthModule module, Provider<ProcessPasswordResetFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // The implementation is obtained before the module is called; an exception from implProvider
    // means the module is never reached.
    return provideProcessPasswordResetFlowRepo(module, implProvider.get());
  }

  public static LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory create(LibAuthModule module, Provider<ProcessPasswordResetFlowRepository> implProvider) {
    return new LibAuthModule_ProvideProcessPasswordResetFlowRepoFactory(module, implProvider);
  }

  public static AuthFlowRepository provideProcessPasswordResetFlowRepo(LibAuthModule instance, ProcessPasswordResetFlowRepository impl) {
    // If the module returns null, a NullPointerException is thrown rather than a null
    // AuthFlowRepository being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessPasswordResetFlowRepo(impl));
  }
}
