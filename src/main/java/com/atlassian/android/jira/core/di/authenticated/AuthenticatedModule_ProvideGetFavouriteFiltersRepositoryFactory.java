/*
 * Supplies FavouriteFiltersRepository from a FavouriteFiltersRepositoryImpl through
 * AuthenticatedModule.provideGetFavouriteFiltersRepository. The provider is resolved on each
 * get(), and the module's result is null-checked before it is returned.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepository;
import com.atlassian.android.jira.core.features.filter.data.FavouriteFiltersRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetFavouriteFiltersRepositoryFactory implements Factory<FavouriteFiltersRepository> {
  private final AuthenticatedModule module;

  /**
   * Called once per get(); whether dependents share one repository implementation depends on this
   * provider's binding, not on this factory.
   */
  private final Provider<FavouriteFiltersRepositoryImpl> repositoryProvider;

  public AuthenticatedModule_ProvideGetFavouriteFiltersRepositoryFactory(
      AuthenticatedModule module, Provider<FavouriteFiltersRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavouriteFiltersRepository get() {
    return provideGetFavouriteFiltersRepository(module, repositoryProvider.get());
  }

  public static AuthenticatedModule_ProvideGetFavouriteFiltersRepositoryFactory create(
      AuthenticatedModule module, Provider<FavouriteFiltersRepositoryImpl> repositoryProvider) {
    return new AuthenticatedModule_ProvideGetFavouriteFiltersRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Usable without a factory instance when the implementation is already at hand; a null from the
   * module raises NullPointerException rather than being passed on.
   */
  public static FavouriteFiltersRepository provideGetFavouriteFiltersRepository(
      AuthenticatedModule instance, FavouriteFiltersRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetFavouriteFiltersRepository(repository));
  }
}
