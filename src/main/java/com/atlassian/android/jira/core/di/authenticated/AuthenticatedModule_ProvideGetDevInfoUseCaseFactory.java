/*
 * Exposes a DefaultGetDevInfoUseCase as the GetDevInfoUseCase interface through
 * AuthenticatedModule.provideGetDevInfoUseCase. get() resolves the default implementation from its
 * Provider and routes it, with the stored module, into the static provider method that null-checks
 * the module's answer.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetDevInfoUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase> {
  private final AuthenticatedModule module;
  /**
   * Provider of the concrete DefaultGetDevInfoUseCase; it is held unresolved until get() is
   * called.
   */
  private final Provider<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DefaultGetDevInfoUseCase> defaultProvider;

  public AuthenticatedModule_ProvideGetDevInfoUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DefaultGetDevInfoUseCase> defaultProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase get() {
    // Each call resolves the implementation again and invokes the module again.
    return provideGetDevInfoUseCase(module, defaultProvider.get());
  }

  public static AuthenticatedModule_ProvideGetDevInfoUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DefaultGetDevInfoUseCase> defaultProvider) {
    return new AuthenticatedModule_ProvideGetDevInfoUseCaseFactory(module, defaultProvider);
  }

  /**
   * The parameter cannot be named default because that is a reserved word in Java, hence
   * defaultParam.
   */
  public static com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.GetDevInfoUseCase provideGetDevInfoUseCase(AuthenticatedModule instance, com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DefaultGetDevInfoUseCase defaultParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDevInfoUseCase(defaultParam));
  }
}
