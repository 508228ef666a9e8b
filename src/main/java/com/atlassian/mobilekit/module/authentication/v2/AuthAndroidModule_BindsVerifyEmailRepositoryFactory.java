/*
 * Exposes ProcessVerifyEmailFlowRepository as the SignUpFlowRepository type. The constructor and
 * create only store the module and the provider. get() resolves the verify-email repository,
 * passes it through the module's bindsVerifyEmailRepository, and returns the checked result.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.verifyemail.ProcessVerifyEmailFlowRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SignUpFlowRepository through AuthAndroidModule.bindsVerifyEmailRepository; a new call on each get().
 */
public final class AuthAndroidModule_BindsVerifyEmailRepositoryFactory implements Factory<SignUpFlowRepository> {
  private final AuthAndroidModule module;

  /**
   * Resolved afresh from this provider on each get(); the factory holds no repository.
   */
  private final Provider<ProcessVerifyEmailFlowRepository> implProvider;

  public AuthAndroidModule_BindsVerifyEmailRepositoryFactory(AuthAndroidModule module, Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SignUpFlowRepository get() {
    return bindsVerifyEmailRepository(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsVerifyEmailRepositoryFactory create(AuthAndroidModule module, Provider<ProcessVerifyEmailFlowRepository> implProvider) {
    return new AuthAndroidModule_BindsVerifyEmailRepositoryFactory(module, implProvider);
  }

  public static SignUpFlowRepository bindsVerifyEmailRepository(AuthAndroidModule instance, ProcessVerifyEmailFlowRepository impl) {
    // checkNotNullFromProvides throws a NullPointerException if bindsVerifyEmailRepository returns
    // null, so SignUpFlowRepository is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.bindsVerifyEmailRepository(impl));
  }
}
