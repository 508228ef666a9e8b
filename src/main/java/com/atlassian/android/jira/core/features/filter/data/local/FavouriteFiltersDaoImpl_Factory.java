/*
 * Dagger factory that builds a FavouriteFiltersDaoImpl around a DbFavouriteFilterQueries. The
 * queries object is pulled from the provider inside each get() call, not in the constructor.
 */
package com.atlassian.android.jira.core.features.filter.data.local;

import com.atlassian.jira.feature.filter.impl.data.local.db.DbFavouriteFilterQueries;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFiltersDaoImpl_Factory implements Factory<FavouriteFiltersDaoImpl> {
  private final Provider<DbFavouriteFilterQueries> queriesProvider;

  public FavouriteFiltersDaoImpl_Factory(Provider<DbFavouriteFilterQueries> queriesProvider) {
    this.queriesProvider = queriesProvider;
  }

  @Override
  public FavouriteFiltersDaoImpl get() {
    // No caching happens here: every call asks the provider again and builds a new DAO, so any
    // scoping comes from the provider.
    return newInstance(queriesProvider.get());
  }

  public static FavouriteFiltersDaoImpl_Factory create(
      Provider<DbFavouriteFilterQueries> queriesProvider) {
    return new FavouriteFiltersDaoImpl_Factory(queriesProvider);
  }

  public static FavouriteFiltersDaoImpl newInstance(DbFavouriteFilterQueries queries) {
    return new FavouriteFiltersDaoImpl(queries);
  }
}
