/*
 * Provides SignUpViewModel instances: the factory keeps a sign-up flow repository provider and an
 * internal auth API provider, and get resolves the two and forwards them to newInstance.
 * ProcessVerifyEmailViewModel_Factory takes the same pair of dependency types.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a SignUpViewModel from its dependencies; a new one on each call.
 */
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public SignUpViewModel_Factory(Provider<SignUpFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Providers are read on each call, repository first, so every view model gets whatever values
    // they yield at that moment.
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new SignUpViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static SignUpViewModel newInstance(SignUpFlowRepository repo, AuthInternalApi authInternal) {
    return new SignUpViewModel(repo, authInternal);
  }
}
