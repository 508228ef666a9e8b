/*
 * Exposes GetFiltersUseCase by handing a GetFiltersUseCaseImpl from the provider to
 * FilterListModule.Companion.provideGetFiltersUseCase. create() builds the factory, and the static
 * method can be used without one.
 */
package com.atlassian.android.jira.core.features.filter.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterListModule_Companion_ProvideGetFiltersUseCaseFactory implements Factory<GetFiltersUseCase> {
  private final Provider<GetFiltersUseCaseImpl> implProvider;

  public FilterListModule_Companion_ProvideGetFiltersUseCaseFactory(
      Provider<GetFiltersUseCaseImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GetFiltersUseCase get() {
    return provideGetFiltersUseCase(implProvider.get());
  }

  public static FilterListModule_Companion_ProvideGetFiltersUseCaseFactory create(
      Provider<GetFiltersUseCaseImpl> implProvider) {
    return new FilterListModule_Companion_ProvideGetFiltersUseCaseFactory(implProvider);
  }

  public static GetFiltersUseCase provideGetFiltersUseCase(GetFiltersUseCaseImpl impl) {
    // Throws instead of returning null if the module method yields null, so dependents always get
    // a use case.
    return Preconditions.checkNotNullFromProvides(FilterListModule.Companion.provideGetFiltersUseCase(impl));
  }
}
