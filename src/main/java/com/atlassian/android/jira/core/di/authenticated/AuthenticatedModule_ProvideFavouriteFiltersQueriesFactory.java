package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase;
import com.atlassian.android.jira.core.features.filter.DbFavouriteFilterQueries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the favourite filter queries from the authenticated database. The database is fetched
 * from dbProvider each time get() runs.
 */
public final class AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory implements Factory<DbFavouriteFilterQueries> {
  private final AuthenticatedModule module;

  private final Provider<AuthenticatedDelightDatabase> dbProvider;

  public AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory(AuthenticatedModule module,
      Provider<AuthenticatedDelightDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbFavouriteFilterQueries get() {
    return provideFavouriteFiltersQueries(module, dbProvider.get());
  }

  public static AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory create(
      AuthenticatedModule module, Provider<AuthenticatedDelightDatabase> dbProvider) {
    return new AuthenticatedModule_ProvideFavouriteFiltersQueriesFactory(module, dbProvider);
  }

  /**
   * Fails with NullPointerException if the module returns null for the given database.
   */
  public static DbFavouriteFilterQueries provideFavouriteFiltersQueries(AuthenticatedModule instance,
      AuthenticatedDelightDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteFiltersQueries(db));
  }
}
