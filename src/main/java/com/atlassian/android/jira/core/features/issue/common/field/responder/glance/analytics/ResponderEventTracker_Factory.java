package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.analytics;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ResponderEventTracker instances for the injection graph. Each get() constructs a new
 * tracker.
 */
public final class ResponderEventTracker_Factory implements Factory<ResponderEventTracker> {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  public ResponderEventTracker_Factory(Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ResponderEventTracker get() {
    // The tracker dependency is fetched from its provider on every call and is not cached here.
    return newInstance(eventTrackerProvider.get());
  }

  public static ResponderEventTracker_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new ResponderEventTracker_Factory(eventTrackerProvider);
  }

  public static ResponderEventTracker newInstance(JiraUserEventTracker eventTracker) {
    return new ResponderEventTracker(eventTracker);
  }
}
