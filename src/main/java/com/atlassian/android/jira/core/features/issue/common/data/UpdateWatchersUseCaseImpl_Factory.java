/*
 * Builds UpdateWatchersUseCaseImpl objects for Dagger from a watchers repository and a
 * JiraUserEventTracker. Both providers are stored at construction. Each get() resolves them and
 * passes the values through newInstance to the use case constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateWatchersUseCaseImpl_Factory implements Factory<UpdateWatchersUseCaseImpl> {
  private final Provider<WatchersRepository> watchersRepositoryProvider;

  /**
   * Supplies the event tracker that the use case receives under the parameter name analytics.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public UpdateWatchersUseCaseImpl_Factory(
      Provider<WatchersRepository> watchersRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.watchersRepositoryProvider = watchersRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateWatchersUseCaseImpl get() {
    // Repository comes first, then tracker, matching the constructor order.
    return newInstance(watchersRepositoryProvider.get(), analyticsProvider.get());
  }

  public static UpdateWatchersUseCaseImpl_Factory create(
      Provider<WatchersRepository> watchersRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new UpdateWatchersUseCaseImpl_Factory(watchersRepositoryProvider, analyticsProvider);
  }

  public static UpdateWatchersUseCaseImpl newInstance(WatchersRepository watchersRepository,
      JiraUserEventTracker analytics) {
    return new UpdateWatchersUseCaseImpl(watchersRepository, analytics);
  }
}
