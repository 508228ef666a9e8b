/*
 * Binds FavouriteFiltersLocalDataSource to whatever
 * AuthenticatedModule.provideFavouriteFiltersLocalDataSource returns for a
 * FavouriteFiltersLocalDataSourceImpl. The constructor only stores the module and the
 * implementation provider. Each get() first resolves the implementation, then hands it to the
 * static method, which calls the module and rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSource;
import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFavouriteFiltersLocalDataSourceFactory
    implements Factory<FavouriteFiltersLocalDataSource> {
  private final AuthenticatedModule module;

  /**
   * Queried once per get() call; whether that yields a shared or a fresh implementation is decided
   * by the provider's own binding, not by this class.
   */
  private final Provider<FavouriteFiltersLocalDataSourceImpl> implProvider;

  public AuthenticatedModule_ProvideFavouriteFiltersLocalDataSourceFactory(
      AuthenticatedModule module, Provider<FavouriteFiltersLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FavouriteFiltersLocalDataSource get() {
    return provideFavouriteFiltersLocalDataSource(module, implProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it resolves nothing.
   */
  public static AuthenticatedModule_ProvideFavouriteFiltersLocalDataSourceFactory create(
      AuthenticatedModule module, Provider<FavouriteFiltersLocalDataSourceImpl> implProvider) {
    return new AuthenticatedModule_ProvideFavouriteFiltersLocalDataSourceFactory(module, implProvider);
  }

  /**
   * A null from the module raises NullPointerException instead of being returned.
   */
  public static FavouriteFiltersLocalDataSource provideFavouriteFiltersLocalDataSource(
      AuthenticatedModule instance, FavouriteFiltersLocalDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteFiltersLocalDataSource(impl));
  }
}
