/*
 * Supplies HomeScreenTracker by fetching a HomeScreenTrackerImpl from trackerProvider and handing
 * it to RecentIssuesDataModule.provideHomeTracker, whose return value becomes the tracker seen by
 * injection sites.
 */
package com.atlassian.android.jira.core.features.home.tab.data;

import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTracker;
import com.atlassian.android.jira.core.features.home.tab.domain.HomeScreenTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentIssuesDataModule_ProvideHomeTrackerFactory implements Factory<HomeScreenTracker> {
  private final RecentIssuesDataModule module;

  private final Provider<HomeScreenTrackerImpl> trackerProvider;

  public RecentIssuesDataModule_ProvideHomeTrackerFactory(RecentIssuesDataModule module,
      Provider<HomeScreenTrackerImpl> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HomeScreenTracker get() {
    // The tracker is obtained on each get(), not when create() builds the factory.
    return provideHomeTracker(module, trackerProvider.get());
  }

  public static RecentIssuesDataModule_ProvideHomeTrackerFactory create(
      RecentIssuesDataModule module, Provider<HomeScreenTrackerImpl> trackerProvider) {
    return new RecentIssuesDataModule_ProvideHomeTrackerFactory(module, trackerProvider);
  }

  public static HomeScreenTracker provideHomeTracker(RecentIssuesDataModule module,
      HomeScreenTrackerImpl tracker) {
    // A null from the module method stops here as a NullPointerException instead of reaching the
    // code that asked for the tracker.
    return Preconditions.checkNotNullFromProvides(module.provideHomeTracker(tracker));
  }
}
