/*
 * Supplies HomeScreenTrackerImpl objects to Dagger by resolving a JiraUserEventTracker from the
 * held provider on each get() and passing it to the constructor.
 */
package com.atlassian.android.jira.core.features.home.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenTrackerImpl_Factory implements Factory<HomeScreenTrackerImpl> {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  public HomeScreenTrackerImpl_Factory(Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public HomeScreenTrackerImpl get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static HomeScreenTrackerImpl_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new HomeScreenTrackerImpl_Factory(eventTrackerProvider);
  }

  /**
   * Builds the tracker directly from an event tracker the caller already holds, without a
   * provider.
   */
  public static HomeScreenTrackerImpl newInstance(JiraUserEventTracker eventTracker) {
    return new HomeScreenTrackerImpl(eventTracker);
  }
}
