/*
 * Builds HomeScreenTrackerImpl objects for Dagger. Each get() call pulls a JiraUserEventTracker
 * from the stored provider and passes it to the constructor. create() wraps a provider, and
 * newInstance() builds straight from a tracker the caller already has.
 */
package com.atlassian.android.jira.core.features.home.tab.domain;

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
    // The provider is queried on every call, so whether trackers are shared depends on how the
    // provider is scoped.
    return newInstance(eventTrackerProvider.get());
  }

  public static HomeScreenTrackerImpl_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new HomeScreenTrackerImpl_Factory(eventTrackerProvider);
  }

  public static HomeScreenTrackerImpl newInstance(JiraUserEventTracker eventTracker) {
    return new HomeScreenTrackerImpl(eventTracker);
  }
}
