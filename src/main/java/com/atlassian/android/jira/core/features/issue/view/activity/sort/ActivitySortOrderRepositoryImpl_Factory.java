/*
 * Builds ActivitySortOrderRepositoryImpl objects from a remote and a local sort order data source.
 * Both are typed by their interfaces, so the implementations come from whatever the graph binds.
 * get() resolves the remote provider first, then the local one, and passes both to newInstance().
 * newInstance() calls the constructor and returns a fresh repository each time.
 */
package com.atlassian.android.jira.core.features.issue.view.activity.sort;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySortOrderRepositoryImpl_Factory implements Factory<ActivitySortOrderRepositoryImpl> {
  private final Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider;

  public ActivitySortOrderRepositoryImpl_Factory(
      Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ActivitySortOrderRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ActivitySortOrderRepositoryImpl_Factory create(
      Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider) {
    return new ActivitySortOrderRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static ActivitySortOrderRepositoryImpl newInstance(
      ActivitySortOrderRemoteDataSource remoteDataSource,
      ActivitySortOrderLocalDataSource localDataSource) {
    // Argument order follows the constructor: remote data source first, local second.
    return new ActivitySortOrderRepositoryImpl(remoteDataSource, localDataSource);
  }
}
