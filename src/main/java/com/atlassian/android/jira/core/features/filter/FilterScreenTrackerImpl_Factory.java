/*
 * Supplies FilterScreenTrackerImpl to Dagger from a JiraUserEventTracker provider. get resolves
 * the tracker and builds a new FilterScreenTrackerImpl on every call, while newInstance does the
 * same from a tracker already in hand.
 */
package com.atlassian.android.jira.core.features.filter;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterScreenTrackerImpl_Factory implements Factory<FilterScreenTrackerImpl> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public FilterScreenTrackerImpl_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FilterScreenTrackerImpl get() {
    // The tracker is resolved at the moment get runs, not when the factory is built.
    return newInstance(trackerProvider.get());
  }

  public static FilterScreenTrackerImpl_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new FilterScreenTrackerImpl_Factory(trackerProvider);
  }

  public static FilterScreenTrackerImpl newInstance(JiraUserEventTracker tracker) {
    return new FilterScreenTrackerImpl(tracker);
  }
}
