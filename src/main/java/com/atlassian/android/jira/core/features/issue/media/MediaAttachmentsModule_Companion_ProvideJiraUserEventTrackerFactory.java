/*
 * Obtains an AuthenticatedEventTracker from provideJiraUserEventTracker on
 * MediaAttachmentsModule's companion object. The factory stores five providers, and get resolves
 * them and forwards the values to the static provideJiraUserEventTracker. That method delegates to
 * the companion and rejects a null result. Because the companion is reached statically, no module
 * instance is held, unlike the MediaModule factory further down that keeps its MediaModule.
 */
package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory implements Factory<AuthenticatedEventTracker> {
  private final Provider<AtlassianUserTracking> gasV3UserTrackingProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider;

  public MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory(
      Provider<AtlassianUserTracking> gasV3UserTrackingProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    this.gasV3UserTrackingProvider = gasV3UserTrackingProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.jiraUfoExperienceTrackerProvider = jiraUfoExperienceTrackerProvider;
  }

  @Override
  public AuthenticatedEventTracker get() {
    // Every get() asks all five providers afresh and calls the companion method again; this class
    // keeps no reference to the tracker it returns, so any reuse depends on how the factory itself
    // is wrapped.
    return provideJiraUserEventTracker(gasV3UserTrackingProvider.get(), appInteractionRepositoryProvider.get(), ioSchedulerProvider.get(), errorEventLoggerProvider.get(), jiraUfoExperienceTrackerProvider.get());
  }

  public static MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory create(
      Provider<AtlassianUserTracking> gasV3UserTrackingProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    return new MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory(gasV3UserTrackingProvider, appInteractionRepositoryProvider, ioSchedulerProvider, errorEventLoggerProvider, jiraUfoExperienceTrackerProvider);
  }

  /**
   * Static so wiring code can call it without a factory instance; the parameters are values that
   * are already resolved, not providers.
   */
  public static AuthenticatedEventTracker provideJiraUserEventTracker(
      AtlassianUserTracking gasV3UserTracking,
      AppInteractionRepository appInteractionRepository, Scheduler ioScheduler,
      ErrorEventLogger errorEventLogger, JiraUfoExperienceTracker jiraUfoExperienceTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null tracker fails here rather than at first use in a consumer.
    return Preconditions.checkNotNullFromProvides(MediaAttachmentsModule.Companion.provideJiraUserEventTracker(gasV3UserTracking, appInteractionRepository, ioScheduler, errorEventLogger, jiraUfoExperienceTracker));
  }
}
