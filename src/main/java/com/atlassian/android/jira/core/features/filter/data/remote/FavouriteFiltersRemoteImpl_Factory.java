/*
 * Dagger factory that builds a FavouriteFiltersRemoteImpl from a FavouriteFiltersRestApi and a
 * RestFavouriteFiltersTransformer. The providers are held unresolved until get(), which pulls one
 * of each and passes them to the constructor.
 */
package com.atlassian.android.jira.core.features.filter.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFiltersRemoteImpl_Factory implements Factory<FavouriteFiltersRemoteImpl> {
  private final Provider<FavouriteFiltersRestApi> restApiProvider;

  private final Provider<RestFavouriteFiltersTransformer> transformerProvider;

  public FavouriteFiltersRemoteImpl_Factory(Provider<FavouriteFiltersRestApi> restApiProvider,
      Provider<RestFavouriteFiltersTransformer> transformerProvider) {
    this.restApiProvider = restApiProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FavouriteFiltersRemoteImpl get() {
    return newInstance(restApiProvider.get(), transformerProvider.get());
  }

  public static FavouriteFiltersRemoteImpl_Factory create(
      Provider<FavouriteFiltersRestApi> restApiProvider,
      Provider<RestFavouriteFiltersTransformer> transformerProvider) {
    return new FavouriteFiltersRemoteImpl_Factory(restApiProvider, transformerProvider);
  }

  /**
   * Static entry point that lets callers build the remote implementation from ready objects,
   * bypassing the providers.
   */
  public static FavouriteFiltersRemoteImpl newInstance(FavouriteFiltersRestApi restApi,
      RestFavouriteFiltersTransformer transformer) {
    return new FavouriteFiltersRemoteImpl(restApi, transformer);
  }
}
