/*
 * Supplies ProcessPasswordResetFlowRepository under the AuthFlowRepository type, the same type the
 * OAuth login factory yields. get() resolves the password-reset repository from implProvider,
 * passes it to the module's bindsProcessPasswordResetFlowRepo, and returns that result after a
 * non-null check.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.passwordreset.ProcessPasswordResetFlowRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthFlowRepository through AuthAndroidModule.bindsProcessPasswordResetFlowRepo; a new call on each get().
 */
public final class AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory implements Factory<AuthFlowRepository> {
  private final AuthAndroidModule module;

  /**
   * Consulted only inside get(); construction does not build the repository.
   */
  private final Provider<ProcessPasswordResetFlowRepository> implProvider;

  public AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory(AuthAndroidModule module, Provider<ProcessPasswordResetFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    // Each call asks the provider and the module again; nothing is cached.
    return bindsProcessPasswordResetFlowRepo(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory create(AuthAndroidModule module, Provider<ProcessPasswordResetFlowRepository> implProvider) {
    return new AuthAndroidModule_BindsProcessPasswordResetFlowRepoFactory(module, implProvider);
  }

  public static AuthFlowRepository bindsProcessPasswordResetFlowRepo(AuthAndroidModule instance, ProcessPasswordResetFlowRepository impl) {
    // A null from bindsProcessPasswordResetFlowRepo makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.bindsProcessPasswordResetFlowRepo(impl));
  }
}
