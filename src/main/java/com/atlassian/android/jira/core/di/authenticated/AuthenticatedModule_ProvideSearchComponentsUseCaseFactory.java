/*
 * Provides a SearchComponentsUseCase to Dagger by passing a ComponentRepositoryImpl to
 * AuthenticatedModule.provideSearchComponentsUseCase. The constructor and create() only store the
 * module and the repository provider. The repository is not requested until get() runs, so
 * building the factory does not build the repository.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.search.component.data.ComponentRepositoryImpl;
import com.atlassian.android.jira.core.features.search.component.data.SearchComponentsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideSearchComponentsUseCaseFactory implements Factory<SearchComponentsUseCase> {
  private final AuthenticatedModule module;

  /**
   * The provider is typed to the concrete ComponentRepositoryImpl class, so the graph must be able
   * to supply that class itself.
   */
  private final Provider<ComponentRepositoryImpl> componentRepositoryProvider;

  public AuthenticatedModule_ProvideSearchComponentsUseCaseFactory(AuthenticatedModule module,
      Provider<ComponentRepositoryImpl> componentRepositoryProvider) {
    this.module = module;
    this.componentRepositoryProvider = componentRepositoryProvider;
  }

  @Override
  public SearchComponentsUseCase get() {
    return provideSearchComponentsUseCase(module, componentRepositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideSearchComponentsUseCaseFactory create(
      AuthenticatedModule module,
      Provider<ComponentRepositoryImpl> componentRepositoryProvider) {
    return new AuthenticatedModule_ProvideSearchComponentsUseCaseFactory(module, componentRepositoryProvider);
  }

  /**
   * The module result is checked with checkNotNullFromProvides, which throws a
   * NullPointerException on null.
   */
  public static SearchComponentsUseCase provideSearchComponentsUseCase(AuthenticatedModule instance,
      ComponentRepositoryImpl componentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchComponentsUseCase(componentRepository));
  }
}
