/*
 * Turns a provider of the login flow repository and one of the internal auth API into
 * LoginViewModel instances; get pulls one value from each and passes them to newInstance. The same
 * AuthFlowRepository type also feeds the OAuth login and password reset view model factories.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LoginViewModel from its dependencies; a new one on each call.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public LoginViewModel_Factory(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new LoginViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * Callers holding both values can build the view model here without wrapping them in providers.
   */
  public static LoginViewModel newInstance(AuthFlowRepository repo, AuthInternalApi authInternal) {
    return new LoginViewModel(repo, authInternal);
  }
}
