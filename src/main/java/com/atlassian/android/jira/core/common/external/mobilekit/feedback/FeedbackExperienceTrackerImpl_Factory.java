/*
 * Supplies FeedbackExperienceTrackerImpl objects through Dagger's Factory interface, passing the
 * JiraV3EventTracker from its provider into the constructor.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.feedback;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackExperienceTrackerImpl_Factory implements Factory<FeedbackExperienceTrackerImpl> {
  private final Provider<JiraV3EventTracker> analyticsProvider;

  public FeedbackExperienceTrackerImpl_Factory(Provider<JiraV3EventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackExperienceTrackerImpl get() {
    // The tracker is resolved at call time, not when the factory is built, so each get yields a
    // new implementation; any reuse of one instance must be arranged by the caller holding this
    // factory.
    return newInstance(analyticsProvider.get());
  }

  public static FeedbackExperienceTrackerImpl_Factory create(
      Provider<JiraV3EventTracker> analyticsProvider) {
    return new FeedbackExperienceTrackerImpl_Factory(analyticsProvider);
  }

  public static FeedbackExperienceTrackerImpl newInstance(JiraV3EventTracker analytics) {
    return new FeedbackExperienceTrackerImpl(analytics);
  }
}
