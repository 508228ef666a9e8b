/*
 * Builds DbFavouriteFilterQueries from a SQLDelight SqlDriver by passing the driver to
 * AuthenticatedModule.provideFavouriteFiltersQueries; the driver is looked up only when get()
 * runs.
 */
package com.atlassian.android.jira.core.di.authenticated;

import app.cash.sqldelight.db.SqlDriver;
import com.atlassian.jira.feature.filter.impl.data.local.db.DbFavouriteFilterQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory implements Factory<DbFavouriteFilterQueries> {
  private final AuthenticatedModule module;

  /**
   * Fetched anew on every get(), and the module is called each time, so one queries object is
   * requested per call unless the caller keeps the result.
   */
  private final Provider<SqlDriver> dbProvider;

  public AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory(AuthenticatedModule module,
      Provider<SqlDriver> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbFavouriteFilterQueries get() {
    return provideFavouriteFiltersQueries(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory create(
      AuthenticatedModule module, Provider<SqlDriver> dbProvider) {
    return new AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory(module, dbProvider);
  }

  /**
   * The module's result is null-checked; a null raises NullPointerException.
   */
  public static DbFavouriteFilterQueries provideFavouriteFiltersQueries(AuthenticatedModule instance,
      SqlDriver db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteFiltersQueries(db));
  }
}
