/*
 * Supplies the HomeScreenTracker interface from the recent-issues module. get() resolves
 * HomeScreenTrackerImpl from its provider and passes it to the module's provideHomeTracker, and a
 * null result is rejected.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentIssuesDataModule_ProvideHomeTrackerFactory implements Factory<com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker> {
  private final RecentIssuesDataModule module;
  /**
   * The tracker is held as a provider, so the implementation is only created or looked up when
   * get() runs.
   */
  private final Provider<com.atlassian.android.jira.core.features.home.domain.HomeScreenTrackerImpl> trackerProvider;

  public RecentIssuesDataModule_ProvideHomeTrackerFactory(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.domain.HomeScreenTrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker get() {
    // Each call repeats the lookup. Sharing one tracker depends on how the implementation provider
    // is bound.
    return provideHomeTracker(module, trackerProvider.get());
  }

  public static RecentIssuesDataModule_ProvideHomeTrackerFactory create(RecentIssuesDataModule module, Provider<com.atlassian.android.jira.core.features.home.domain.HomeScreenTrackerImpl> trackerProvider) {
    return new RecentIssuesDataModule_ProvideHomeTrackerFactory(module, trackerProvider);
  }

  public static com.atlassian.android.jira.core.features.home.domain.HomeScreenTracker provideHomeTracker(RecentIssuesDataModule instance, com.atlassian.android.jira.core.features.home.domain.HomeScreenTrackerImpl tracker) {
    // A null from provideHomeTracker raises a NullPointerException here instead of reaching a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeTracker(tracker));
  }
}
