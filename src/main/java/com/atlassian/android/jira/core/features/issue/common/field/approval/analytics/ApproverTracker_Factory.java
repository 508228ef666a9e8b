/*
 * Builds ApproverTracker objects for Dagger by fetching a JiraUserEventTracker from the injected
 * provider and passing it to the constructor. create wraps a provider in a factory, and
 * newInstance builds a tracker directly from an event tracker already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.analytics;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApproverTracker_Factory implements Factory<ApproverTracker> {
  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  public ApproverTracker_Factory(Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ApproverTracker get() {
    // A new ApproverTracker is made per call; sharing of the event tracker depends on the
    // provider's scope.
    return newInstance(eventTrackerProvider.get());
  }

  public static ApproverTracker_Factory create(
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new ApproverTracker_Factory(eventTrackerProvider);
  }

  public static ApproverTracker newInstance(JiraUserEventTracker eventTracker) {
    return new ApproverTracker(eventTracker);
  }
}
