/*
 * Dagger factory that exposes the ActivitySortOrderLocalDataSource interface. It asks an
 * ActivitySortOrderModule instance to convert a concrete ActivitySortOrderLocalDataSourceImpl into
 * that interface. The module is held directly, while the impl comes from a provider resolved in
 * get(). The result passes through Preconditions.checkNotNullFromProvides, so a null from the
 * module method fails immediately with a NullPointerException instead of reaching consumers.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderLocalDataSource;
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySortOrderModule_ProvideActivitySortOrderLocalDataSourceFactory implements Factory<ActivitySortOrderLocalDataSource> {
  /**
   * Held as an object, not a provider, because provideActivitySortOrderLocalDataSource is an
   * instance method on the module.
   */
  private final ActivitySortOrderModule module;

  private final Provider<ActivitySortOrderLocalDataSourceImpl> implProvider;

  public ActivitySortOrderModule_ProvideActivitySortOrderLocalDataSourceFactory(
      ActivitySortOrderModule module, Provider<ActivitySortOrderLocalDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves a fresh impl from its provider and delegates to the static helper, so both entry
   * points share the same null check.
   */
  @Override
  public ActivitySortOrderLocalDataSource get() {
    return provideActivitySortOrderLocalDataSource(module, implProvider.get());
  }

  public static ActivitySortOrderModule_ProvideActivitySortOrderLocalDataSourceFactory create(
      ActivitySortOrderModule module, Provider<ActivitySortOrderLocalDataSourceImpl> implProvider) {
    return new ActivitySortOrderModule_ProvideActivitySortOrderLocalDataSourceFactory(module, implProvider);
  }

  /**
   * Public and static so that code holding a module and an impl can obtain the binding without
   * building a factory.
   */
  public static ActivitySortOrderLocalDataSource provideActivitySortOrderLocalDataSource(
      ActivitySortOrderModule instance, ActivitySortOrderLocalDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitySortOrderLocalDataSource(impl));
  }
}
