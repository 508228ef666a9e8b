/*
 * Dagger factory that builds an ActivitySortOrderRepository by passing a remote and a local
 * sort-order data source to a method on ActivitySortOrderModule. The two data sources arrive as
 * providers and are resolved only when get() runs. The repository is produced by the module
 * method, not by this factory. The static helper wraps that call in
 * Preconditions.checkNotNullFromProvides, so a null repository raises a NullPointerException at
 * injection time.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySortOrderModule_ProvideActivitySortOrderRepositoryFactory implements Factory<ActivitySortOrderRepository> {
  private final ActivitySortOrderModule module;

  /**
   * Takes the interface type, so whatever the graph binds for ActivitySortOrderRemoteDataSource
   * reaches the repository.
   */
  private final Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider;

  /**
   * Also interface-typed. When the local data source is bound through a factory like the one
   * above, each resolution goes through that factory's null check.
   */
  private final Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider;

  public ActivitySortOrderModule_ProvideActivitySortOrderRepositoryFactory(
      ActivitySortOrderModule module,
      Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * Resolves the remote provider before the local one, following left-to-right argument
   * evaluation, and asks the module for a repository on every call.
   */
  @Override
  public ActivitySortOrderRepository get() {
    return provideActivitySortOrderRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ActivitySortOrderModule_ProvideActivitySortOrderRepositoryFactory create(
      ActivitySortOrderModule module,
      Provider<ActivitySortOrderRemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySortOrderLocalDataSource> localDataSourceProvider) {
    return new ActivitySortOrderModule_ProvideActivitySortOrderRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Argument order is module, remote, local. Both data-source parameters are passed straight
   * through to the module method in that same order.
   */
  public static ActivitySortOrderRepository provideActivitySortOrderRepository(
      ActivitySortOrderModule instance, ActivitySortOrderRemoteDataSource remoteDataSource,
      ActivitySortOrderLocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitySortOrderRepository(remoteDataSource, localDataSource));
  }
}
