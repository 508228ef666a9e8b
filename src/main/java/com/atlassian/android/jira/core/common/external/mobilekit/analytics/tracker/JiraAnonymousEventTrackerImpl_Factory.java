/*
 * Builds JiraAnonymousEventTrackerImpl from an AtlassianAnonymousTracking instance and a
 * JiraUfoExperienceTracker, both pulled from providers on every get. create returns a factory
 * bound to the given providers, while newInstance builds the tracker directly from concrete
 * values.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiraAnonymousEventTrackerImpl_Factory implements Factory<JiraAnonymousEventTrackerImpl> {
  /**
   * Provider for the anonymous analytics tracker, which is passed as the first constructor
   * argument.
   */
  private final Provider<AtlassianAnonymousTracking> anonymousAnalyticsV3TrackerProvider;

  private final Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider;

  public JiraAnonymousEventTrackerImpl_Factory(
      Provider<AtlassianAnonymousTracking> anonymousAnalyticsV3TrackerProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    this.anonymousAnalyticsV3TrackerProvider = anonymousAnalyticsV3TrackerProvider;
    this.jiraUfoExperienceTrackerProvider = jiraUfoExperienceTrackerProvider;
  }

  @Override
  public JiraAnonymousEventTrackerImpl get() {
    // Both dependencies are resolved synchronously inside get. If either provider throws, no
    // tracker is built and the exception reaches the caller.
    return newInstance(anonymousAnalyticsV3TrackerProvider.get(), jiraUfoExperienceTrackerProvider.get());
  }

  public static JiraAnonymousEventTrackerImpl_Factory create(
      Provider<AtlassianAnonymousTracking> anonymousAnalyticsV3TrackerProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    return new JiraAnonymousEventTrackerImpl_Factory(anonymousAnalyticsV3TrackerProvider, jiraUfoExperienceTrackerProvider);
  }

  /**
   * The parameter order mirrors the JiraAnonymousEventTrackerImpl constructor, with the anonymous
   * tracker first and the experience tracker second.
   */
  public static JiraAnonymousEventTrackerImpl newInstance(
      AtlassianAnonymousTracking anonymousAnalyticsV3Tracker,
      JiraUfoExperienceTracker jiraUfoExperienceTracker) {
    return new JiraAnonymousEventTrackerImpl(anonymousAnalyticsV3Tracker, jiraUfoExperienceTracker);
  }
}
