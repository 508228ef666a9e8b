/*
 * Produces ProcessPasswordResetViewModel instances from the same two dependency types the login
 * factory uses, AuthFlowRepository and AuthInternalApi, so a password reset view model gets
 * whatever repository that provider yields. The providers sit in final fields, which keeps one
 * pair fixed for the factory's lifetime.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel;

import com.atlassian.mobilekit.module.authentication.AuthInternalApi;
import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ProcessPasswordResetViewModel from its dependencies; a new one on each call.
 */
public final class ProcessPasswordResetViewModel_Factory implements Factory<ProcessPasswordResetViewModel> {
  private final Provider<AuthFlowRepository> repoProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  public ProcessPasswordResetViewModel_Factory(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    this.repoProvider = repoProvider;
    this.authInternalProvider = authInternalProvider;
  }

  @Override
  public ProcessPasswordResetViewModel get() {
    // Each call resolves both providers and returns a fresh view model; whether the repository is
    // shared across calls is up to the provider.
    return newInstance(repoProvider.get(), authInternalProvider.get());
  }

  public static ProcessPasswordResetViewModel_Factory create(Provider<AuthFlowRepository> repoProvider, Provider<AuthInternalApi> authInternalProvider) {
    return new ProcessPasswordResetViewModel_Factory(repoProvider, authInternalProvider);
  }

  public static ProcessPasswordResetViewModel newInstance(AuthFlowRepository repo, AuthInternalApi authInternal) {
    return new ProcessPasswordResetViewModel(repo, authInternal);
  }
}
