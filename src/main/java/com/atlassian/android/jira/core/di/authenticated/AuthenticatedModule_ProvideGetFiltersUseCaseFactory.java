/*
 * Binds GetFiltersUseCaseImpl to the GetFiltersUseCase interface through
 * AuthenticatedModule.provideGetFiltersUseCase. get() resolves the implementation and delegates to
 * the static method, which null-checks the result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCase;
import com.atlassian.android.jira.core.features.filter.list.GetFiltersUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetFiltersUseCaseFactory implements Factory<GetFiltersUseCase> {
  private final AuthenticatedModule module;

  /**
   * Resolved only inside get(), so constructing the factory creates no use case.
   */
  private final Provider<GetFiltersUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideGetFiltersUseCaseFactory(AuthenticatedModule module,
      Provider<GetFiltersUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GetFiltersUseCase get() {
    return provideGetFiltersUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideGetFiltersUseCaseFactory create(AuthenticatedModule module,
      Provider<GetFiltersUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideGetFiltersUseCaseFactory(module, implProvider);
  }

  public static GetFiltersUseCase provideGetFiltersUseCase(AuthenticatedModule instance, GetFiltersUseCaseImpl impl) {
    // A null from the module throws a NullPointerException here; any other value is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFiltersUseCase(impl));
  }
}
