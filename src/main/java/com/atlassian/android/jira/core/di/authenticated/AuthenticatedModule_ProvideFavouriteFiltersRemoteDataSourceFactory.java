/*
 * Supplies FavouriteFiltersRemoteDataSource from a Retrofit instance and a
 * RestFavouriteFiltersTransformer. Both are held as providers and resolved only when get() runs,
 * then handed to the static method, which calls
 * AuthenticatedModule.provideFavouriteFiltersRemoteDataSource and rejects a null result. The
 * factory keeps no state besides the module and the two providers.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRemoteDataSource;
import com.atlassian.android.jira.core.features.filter.data.remote.RestFavouriteFiltersTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideFavouriteFiltersRemoteDataSourceFactory
    implements Factory<FavouriteFiltersRemoteDataSource> {
  private final AuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Resolved after retrofitProvider in get(), following Java's left-to-right argument evaluation;
   * if the Retrofit provider throws, this one is never called.
   */
  private final Provider<RestFavouriteFiltersTransformer> transformerProvider;

  public AuthenticatedModule_ProvideFavouriteFiltersRemoteDataSourceFactory(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider,
      Provider<RestFavouriteFiltersTransformer> transformerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public FavouriteFiltersRemoteDataSource get() {
    return provideFavouriteFiltersRemoteDataSource(module, retrofitProvider.get(), transformerProvider.get());
  }

  public static AuthenticatedModule_ProvideFavouriteFiltersRemoteDataSourceFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider,
      Provider<RestFavouriteFiltersTransformer> transformerProvider) {
    return new AuthenticatedModule_ProvideFavouriteFiltersRemoteDataSourceFactory(module, retrofitProvider, transformerProvider);
  }

  /**
   * Parameter order must match the module method, Retrofit first and transformer second; a null
   * result raises NullPointerException.
   */
  public static FavouriteFiltersRemoteDataSource provideFavouriteFiltersRemoteDataSource(
      AuthenticatedModule instance, Retrofit retrofit, RestFavouriteFiltersTransformer transformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouriteFiltersRemoteDataSource(retrofit, transformer));
  }
}
