/*
 * Builds OAuthLoginViewModel from exactly the dependencies LoginViewModel_Factory uses, an
 * AuthFlowRepository and an AuthInternalApi, each read from its provider when get runs.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a OAuthLoginViewModel from its dependencies; a new one on each call.
 */
public final class OAuthLoginViewModel_Factory implements Factory<OAuthLoginViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public OAuthLoginViewModel_Factory(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public OAuthLoginViewModel get() {
    // No instance is cached: two calls give two view models, and each call reads both providers
    // again, repository first.
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static OAuthLoginViewModel_Factory create(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new OAuthLoginViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * Static, so it needs neither a factory instance nor providers, only the two values.
   */
  public static OAuthLoginViewModel newInstance(AuthFlowRepository repo, AuthInternalApi authInternal) {
    return new OAuthLoginViewModel(repo, authInternal);
  }
}
