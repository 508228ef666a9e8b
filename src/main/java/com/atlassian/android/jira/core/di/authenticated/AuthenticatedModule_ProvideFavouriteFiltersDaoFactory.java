/*
 * Supplies FavouriteFiltersDao by resolving a FavouriteFiltersDaoImpl from an injected provider
 * and passing it to AuthenticatedModule.provideFavouriteFiltersDao, whose result becomes the DAO
 * handed to dependents. The constructor and create only store their arguments, and all work
 * happens in get().
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersDao;
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersDaoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFavouriteFiltersDaoFactory implements Factory<FavouriteFiltersDao> {
  private final AuthenticatedModule module;

  /**
   * Read only inside get(), so building this factory never creates the implementation; whether
   * repeated calls share one implementation depends on how the provider is bound.
   */
  private final Provider<FavouriteFiltersDaoImpl> daoProvider;

  public AuthenticatedModule_ProvideFavouriteFiltersDaoFactory(AuthenticatedModule module,
      Provider<FavouriteFiltersDaoImpl> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public FavouriteFiltersDao get() {
    return provideFavouriteFiltersDao(module, daoProvider.get());
  }

  public static AuthenticatedModule_ProvideFavouriteFiltersDaoFactory create(
      AuthenticatedModule module, Provider<FavouriteFiltersDaoImpl> daoProvider) {
    return new AuthenticatedModule_ProvideFavouriteFiltersDaoFactory(module, daoProvider);
  }

  /**
   * Static entry point for a caller that already holds the implementation; a null result from the
   * module raises NullPointerException.
   */
  public static FavouriteFiltersDao provideFavouriteFiltersDao(AuthenticatedModule instance,
      FavouriteFiltersDaoImpl dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteFiltersDao(dao));
  }
}
