/*
 * Dagger factory that builds an UpdateActivitySortOrderUseCase around an
 * ActivitySortOrderRepository, which it takes from its provider when get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.domain;

import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateActivitySortOrderUseCase_Factory implements Factory<UpdateActivitySortOrderUseCase> {
  private final Provider<ActivitySortOrderRepository> repositoryProvider;

  public UpdateActivitySortOrderUseCase_Factory(
      Provider<ActivitySortOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateActivitySortOrderUseCase get() {
    // The repository is fetched on every get(), so whether the use cases share one repository
    // depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateActivitySortOrderUseCase_Factory create(
      Provider<ActivitySortOrderRepository> repositoryProvider) {
    return new UpdateActivitySortOrderUseCase_Factory(repositoryProvider);
  }

  /**
   * get() calls this, and it can also be used directly when a repository is already at hand.
   */
  public static UpdateActivitySortOrderUseCase newInstance(
      ActivitySortOrderRepository repository) {
    return new UpdateActivitySortOrderUseCase(repository);
  }
}
