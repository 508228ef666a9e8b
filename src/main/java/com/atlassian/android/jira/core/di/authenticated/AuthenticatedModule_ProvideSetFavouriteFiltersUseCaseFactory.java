/*
 * Supplies SetFavouriteFiltersUseCase by fetching SetFavouriteFiltersUseCaseImpl from implProvider
 * and passing it to AuthenticatedModule.provideSetFavouriteFiltersUseCase. The static create
 * builds the factory, and the static provide method makes the module call with its null check. The
 * same binding can therefore be used with or without a factory instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideSetFavouriteFiltersUseCaseFactory implements Factory<com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCaseImpl> implProvider;

  public AuthenticatedModule_ProvideSetFavouriteFiltersUseCaseFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase get() {
    // The implementation is fetched on each call rather than once at construction, which leaves
    // its lifetime to the provider.
    return provideSetFavouriteFiltersUseCase(module, implProvider.get());
  }

  public static AuthenticatedModule_ProvideSetFavouriteFiltersUseCaseFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCaseImpl> implProvider) {
    return new AuthenticatedModule_ProvideSetFavouriteFiltersUseCaseFactory(module, implProvider);
  }

  public static com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase provideSetFavouriteFiltersUseCase(AuthenticatedModule instance, com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCaseImpl impl) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetFavouriteFiltersUseCase(impl));
  }
}
