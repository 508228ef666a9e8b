/*
 * Supplies the AdvancedSearchTooltipUseCase interface by taking a
 * DefaultAdvancedSearchTooltipUseCase from its provider and passing it through the module's
 * provide method, which returns the interface-typed result. get() and the static provide method
 * share that path, and both end in Dagger's non-null check.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.data.DefaultAdvancedSearchTooltipUseCase;
import com.atlassian.jira.feature.issue.filter.AdvancedSearchTooltipUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideAdvancedSearchTooltipUseCaseFactory implements Factory<AdvancedSearchTooltipUseCase> {
  private final AuthenticatedModule module;

  /**
   * Provider for the concrete implementation; it is resolved only when get() runs, not when this
   * factory is built.
   */
  private final Provider<DefaultAdvancedSearchTooltipUseCase> useCaseProvider;

  public AuthenticatedModule_ProvideAdvancedSearchTooltipUseCaseFactory(AuthenticatedModule module, Provider<DefaultAdvancedSearchTooltipUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AdvancedSearchTooltipUseCase get() {
    return provideAdvancedSearchTooltipUseCase(module, useCaseProvider.get());
  }

  public static AuthenticatedModule_ProvideAdvancedSearchTooltipUseCaseFactory create(AuthenticatedModule module, Provider<DefaultAdvancedSearchTooltipUseCase> useCaseProvider) {
    return new AuthenticatedModule_ProvideAdvancedSearchTooltipUseCaseFactory(module, useCaseProvider);
  }

  public static AdvancedSearchTooltipUseCase provideAdvancedSearchTooltipUseCase(AuthenticatedModule instance, DefaultAdvancedSearchTooltipUseCase useCase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvancedSearchTooltipUseCase(useCase));
  }
}
