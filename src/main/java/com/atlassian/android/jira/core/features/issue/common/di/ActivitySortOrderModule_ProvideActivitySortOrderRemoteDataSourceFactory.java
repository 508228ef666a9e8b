/*
 * Dagger factory that turns an ActivitySortOrderRemoteDataSourceImpl into the
 * ActivitySortOrderRemoteDataSource interface through a method on ActivitySortOrderModule. get()
 * resolves the impl provider on each call and hands the impl and the stored module to the static
 * helper. The helper rejects a null return via Preconditions.checkNotNullFromProvides, which
 * throws a NullPointerException.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySortOrderModule_ProvideActivitySortOrderRemoteDataSourceFactory implements Factory<ActivitySortOrderRemoteDataSource> {
  /**
   * The module instance whose provideActivitySortOrderRemoteDataSource method performs the
   * conversion. It is supplied once, at construction.
   */
  private final ActivitySortOrderModule module;

  private final Provider<ActivitySortOrderRemoteDataSourceImpl> implProvider;

  public ActivitySortOrderModule_ProvideActivitySortOrderRemoteDataSourceFactory(
      ActivitySortOrderModule module,
      Provider<ActivitySortOrderRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Pulls an impl from the provider every time it is called. This factory keeps no result between
   * calls.
   */
  @Override
  public ActivitySortOrderRemoteDataSource get() {
    return provideActivitySortOrderRemoteDataSource(module, implProvider.get());
  }

  public static ActivitySortOrderModule_ProvideActivitySortOrderRemoteDataSourceFactory create(
      ActivitySortOrderModule module,
      Provider<ActivitySortOrderRemoteDataSourceImpl> implProvider) {
    return new ActivitySortOrderModule_ProvideActivitySortOrderRemoteDataSourceFactory(module, implProvider);
  }

  /**
   * Delegates to the module and then null-checks the result, so consumers never receive null from
   * this binding.
   */
  public static ActivitySortOrderRemoteDataSource provideActivitySortOrderRemoteDataSource(
      ActivitySortOrderModule instance, ActivitySortOrderRemoteDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitySortOrderRemoteDataSource(impl));
  }
}
