/*
 * Builds PushRegistrationAnalytics for dependency injection from a tracker provider and a
 * user-event-tracker retriever provider. Nothing is cached here: each get() reads both providers
 * afresh and constructs a new instance.
 */
package com.atlassian.android.jira.core.peripheral.push.registration;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushRegistrationAnalytics_Factory implements Factory<PushRegistrationAnalytics> {
  private final Provider<JiraV3EventTracker> trackerProvider;

  private final Provider<JiraUserEventTrackerRetriever> userEventTrackerRetrieverProvider;

  /**
   * The providers stay unread until get(), so building the factory builds neither tracker.
   */
  public PushRegistrationAnalytics_Factory(Provider<JiraV3EventTracker> trackerProvider,
      Provider<JiraUserEventTrackerRetriever> userEventTrackerRetrieverProvider) {
    this.trackerProvider = trackerProvider;
    this.userEventTrackerRetrieverProvider = userEventTrackerRetrieverProvider;
  }

  @Override
  public PushRegistrationAnalytics get() {
    return newInstance(trackerProvider.get(), userEventTrackerRetrieverProvider.get());
  }

  public static PushRegistrationAnalytics_Factory create(
      Provider<JiraV3EventTracker> trackerProvider,
      Provider<JiraUserEventTrackerRetriever> userEventTrackerRetrieverProvider) {
    return new PushRegistrationAnalytics_Factory(trackerProvider, userEventTrackerRetrieverProvider);
  }

  /**
   * Constructs directly from ready dependencies, in the same order that get() and create() use:
   * tracker first, retriever second.
   */
  public static PushRegistrationAnalytics newInstance(JiraV3EventTracker tracker,
      JiraUserEventTrackerRetriever userEventTrackerRetriever) {
    return new PushRegistrationAnalytics(tracker, userEventTrackerRetriever);
  }
}
