/*
 * Supplies the JiraV3EventTracker used for anonymous tracking, the same type that
 * BaseApplicationModule_ProvideDefaultErrorHandlersFactory takes as its tracker. get() resolves
 * the AtlassianAnonymousTracking instance first and the JiraUfoExperienceTracker second. It then
 * passes both to the module's provideJiraAnonymousEventTracker through the static helper. A null
 * result from the module becomes a NullPointerException, and since no tracker is cached here, each
 * get() builds one again from freshly resolved dependencies.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory implements Factory<JiraV3EventTracker> {
  private final BaseApplicationModule module;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  /**
   * Its value reaches the module as the ufoExperienceTracker parameter of the static helper, after
   * the anonymous tracking instance.
   */
  private final Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider;

  public BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory(BaseApplicationModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    this.module = module;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.jiraUfoExperienceTrackerProvider = jiraUfoExperienceTrackerProvider;
  }

  @Override
  public JiraV3EventTracker get() {
    return provideJiraAnonymousEventTracker(module, atlassianAnonymousTrackingProvider.get(), jiraUfoExperienceTrackerProvider.get());
  }

  public static BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory create(
      BaseApplicationModule module,
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    return new BaseApplicationModule_ProvideJiraAnonymousEventTrackerFactory(module, atlassianAnonymousTrackingProvider, jiraUfoExperienceTrackerProvider);
  }

  public static JiraV3EventTracker provideJiraAnonymousEventTracker(BaseApplicationModule instance,
      AtlassianAnonymousTracking atlassianAnonymousTracking,
      JiraUfoExperienceTracker ufoExperienceTracker) {
    // Rejects a null tracker with NullPointerException, so the anonymous JiraV3EventTracker is
    // never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraAnonymousEventTracker(atlassianAnonymousTracking, ufoExperienceTracker));
  }
}
