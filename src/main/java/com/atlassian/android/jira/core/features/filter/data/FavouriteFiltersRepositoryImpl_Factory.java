/*
 * Builds FavouriteFiltersRepositoryImpl from a remote and a local favourite-filters data source,
 * both supplied through providers. Each get resolves the two sources in that order and constructs
 * a fresh repository; create only wraps the providers, and newInstance takes sources already
 * resolved.
 */
package com.atlassian.android.jira.core.features.filter.data;

import com.atlassian.android.jira.core.features.filter.data.local.FavouriteFiltersLocalDataSource;
import com.atlassian.android.jira.core.features.filter.data.remote.FavouriteFiltersRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFiltersRepositoryImpl_Factory implements Factory<FavouriteFiltersRepositoryImpl> {
  private final Provider<FavouriteFiltersRemoteDataSource> remoteDataSourceProvider;

  private final Provider<FavouriteFiltersLocalDataSource> localDataSourceProvider;

  public FavouriteFiltersRepositoryImpl_Factory(
      Provider<FavouriteFiltersRemoteDataSource> remoteDataSourceProvider,
      Provider<FavouriteFiltersLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public FavouriteFiltersRepositoryImpl get() {
    // Remote comes first and local second, matching the repository constructor; the two types
    // differ, so a swap would not compile.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static FavouriteFiltersRepositoryImpl_Factory create(
      Provider<FavouriteFiltersRemoteDataSource> remoteDataSourceProvider,
      Provider<FavouriteFiltersLocalDataSource> localDataSourceProvider) {
    return new FavouriteFiltersRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Holds no state, so it can build a repository outside Dagger, for example in a test with stub
   * sources.
   */
  public static FavouriteFiltersRepositoryImpl newInstance(
      FavouriteFiltersRemoteDataSource remoteDataSource, FavouriteFiltersLocalDataSource localDataSource) {
    return new FavouriteFiltersRepositoryImpl(remoteDataSource, localDataSource);
  }
}
