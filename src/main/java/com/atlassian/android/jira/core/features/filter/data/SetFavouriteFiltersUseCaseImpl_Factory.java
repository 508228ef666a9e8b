/*
 * Creates SetFavouriteFiltersUseCaseImpl around a FavouriteFiltersRepository taken from a
 * provider; every get resolves the repository and returns a new use case.
 */
package com.atlassian.android.jira.core.features.filter.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFavouriteFiltersUseCaseImpl_Factory implements Factory<SetFavouriteFiltersUseCaseImpl> {
  /**
   * Typed to the FavouriteFiltersRepository interface, so the binding decides which implementation
   * the use case receives.
   */
  private final Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider;

  public SetFavouriteFiltersUseCaseImpl_Factory(
      Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider) {
    this.favouriteFiltersRepositoryProvider = favouriteFiltersRepositoryProvider;
  }

  @Override
  public SetFavouriteFiltersUseCaseImpl get() {
    return newInstance(favouriteFiltersRepositoryProvider.get());
  }

  public static SetFavouriteFiltersUseCaseImpl_Factory create(
      Provider<FavouriteFiltersRepository> favouriteFiltersRepositoryProvider) {
    return new SetFavouriteFiltersUseCaseImpl_Factory(favouriteFiltersRepositoryProvider);
  }

  public static SetFavouriteFiltersUseCaseImpl newInstance(
      FavouriteFiltersRepository favouriteFiltersRepository) {
    // The repository is passed straight to the constructor with no null check here.
    return new SetFavouriteFiltersUseCaseImpl(favouriteFiltersRepository);
  }
}
