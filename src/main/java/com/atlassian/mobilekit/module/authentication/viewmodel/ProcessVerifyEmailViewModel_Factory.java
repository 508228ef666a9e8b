/*
 * Makes ProcessVerifyEmailViewModel instances from the sign-up flow repository, the repository
 * type SignUpViewModel_Factory also takes, plus the internal auth API. Both arrive as providers at
 * construction and are only resolved inside get, which then defers to the static newInstance.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProcessVerifyEmailViewModel from its dependencies; a new one on each call.
 */
public final class ProcessVerifyEmailViewModel_Factory implements Factory<ProcessVerifyEmailViewModel> {
  private final Provider<SignUpFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessVerifyEmailViewModel_Factory(Provider<SignUpFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessVerifyEmailViewModel get() {
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static ProcessVerifyEmailViewModel_Factory create(Provider<SignUpFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessVerifyEmailViewModel_Factory(repoProvider, authInternalProvider);
  }

  /**
   * This is the only call of the view model constructor here; both arguments are passed through
   * exactly as given, with no checks.
   */
  public static ProcessVerifyEmailViewModel newInstance(SignUpFlowRepository repo, AuthInternalApi authInternal) {
    return new ProcessVerifyEmailViewModel(repo, authInternal);
  }
}
