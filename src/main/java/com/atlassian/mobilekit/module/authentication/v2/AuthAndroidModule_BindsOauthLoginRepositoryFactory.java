/*
 * Presents an OAuthLoginRepository as an AuthFlowRepository. get() resolves the repository from
 * implProvider and returns the checked result of the module's bindsOauthLoginRepository.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthFlowRepository through AuthAndroidModule.bindsOauthLoginRepository; a new call on each get().
 */
public final class AuthAndroidModule_BindsOauthLoginRepositoryFactory implements Factory<AuthFlowRepository> {
  private final AuthAndroidModule module;

  /**
   * Stored as a provider, so the repository is requested only when get() runs, once per call.
   */
  private final Provider<OAuthLoginRepository> implProvider;

  public AuthAndroidModule_BindsOauthLoginRepositoryFactory(AuthAndroidModule module, Provider<OAuthLoginRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AuthFlowRepository get() {
    return bindsOauthLoginRepository(module, implProvider.get());
  }

  public static AuthAndroidModule_BindsOauthLoginRepositoryFactory create(AuthAndroidModule module, Provider<OAuthLoginRepository> implProvider) {
    return new AuthAndroidModule_BindsOauthLoginRepositoryFactory(module, implProvider);
  }

  public static AuthFlowRepository bindsOauthLoginRepository(AuthAndroidModule instance, OAuthLoginRepository impl) {
    // Static route for an already built OAuthLoginRepository; a null from the module throws a
    // NullPointerException. The password-reset factory yields the same AuthFlowRepository type
    // from a different repository.
    return Preconditions.checkNotNullFromProvides(instance.bindsOauthLoginRepository(impl));
  }
}
