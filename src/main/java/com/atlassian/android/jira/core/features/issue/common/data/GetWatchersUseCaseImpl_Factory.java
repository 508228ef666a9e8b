/*
 * Builds GetWatchersUseCaseImpl objects for Dagger from a single watchers repository provider,
 * resolving it afresh on every get().
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWatchersUseCaseImpl_Factory implements Factory<GetWatchersUseCaseImpl> {
  private final Provider<WatchersRepository> watchersRepositoryProvider;

  public GetWatchersUseCaseImpl_Factory(Provider<WatchersRepository> watchersRepositoryProvider) {
    this.watchersRepositoryProvider = watchersRepositoryProvider;
  }

  @Override
  public GetWatchersUseCaseImpl get() {
    // Every call returns a new use case around whatever repository the provider yields for that
    // call.
    return newInstance(watchersRepositoryProvider.get());
  }

  public static GetWatchersUseCaseImpl_Factory create(
      Provider<WatchersRepository> watchersRepositoryProvider) {
    return new GetWatchersUseCaseImpl_Factory(watchersRepositoryProvider);
  }

  public static GetWatchersUseCaseImpl newInstance(WatchersRepository watchersRepository) {
    return new GetWatchersUseCaseImpl(watchersRepository);
  }
}
