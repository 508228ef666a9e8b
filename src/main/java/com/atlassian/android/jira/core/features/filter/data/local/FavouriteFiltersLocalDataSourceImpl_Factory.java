/*
 * Dagger factory that wires a FavouriteFiltersLocalDataSourceImpl from a FavouriteFiltersDao and a
 * DbFavouriteFiltersTransformer. The two providers are stored when the factory is created and are
 * only read when get() runs.
 */
package com.atlassian.android.jira.core.features.filter.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFiltersLocalDataSourceImpl_Factory implements Factory<FavouriteFiltersLocalDataSourceImpl> {
  private final Provider<FavouriteFiltersDao> daoProvider;

  private final Provider<DbFavouriteFiltersTransformer> transformerProvider;

  public FavouriteFiltersLocalDataSourceImpl_Factory(Provider<FavouriteFiltersDao> daoProvider,
      Provider<DbFavouriteFiltersTransformer> transformerProvider) {
    this.daoProvider = daoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FavouriteFiltersLocalDataSourceImpl get() {
    // Both dependencies are fetched at this moment, in constructor argument order. Each get()
    // therefore gives a fresh data source, sharing objects only if the providers return shared
    // ones.
    return newInstance(daoProvider.get(), transformerProvider.get());
  }

  public static FavouriteFiltersLocalDataSourceImpl_Factory create(
      Provider<FavouriteFiltersDao> daoProvider,
      Provider<DbFavouriteFiltersTransformer> transformerProvider) {
    return new FavouriteFiltersLocalDataSourceImpl_Factory(daoProvider, transformerProvider);
  }

  public static FavouriteFiltersLocalDataSourceImpl newInstance(FavouriteFiltersDao dao,
      DbFavouriteFiltersTransformer transformer) {
    return new FavouriteFiltersLocalDataSourceImpl(dao, transformer);
  }
}
