package com.atlassian.android.jira.core.features.issue.media;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.apdex.ApdexTimers;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AuthenticatedEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Supplies the AuthenticatedEventTracker by delegating to
 * MediaAttachmentsModule.Companion.provideJiraUserEventTracker.
 */
public final class MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory implements Factory<AuthenticatedEventTracker> {
  private final Provider<AtlassianUserTracking> atlassianUserTrackingProvider;

  /**
   * This has the same type as atlassianUserTrackingProvider, so only position tells the two apart.
   * Swapping them in the constructor, create or get() would still compile but would hand each
   * tracking instance to the wrong parameter.
   */
  private final Provider<AtlassianUserTracking> gasV3UserTrackingProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<ApdexTimers> apdexTimersProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  public MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<AtlassianUserTracking> gasV3UserTrackingProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<ApdexTimers> apdexTimersProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    this.atlassianUserTrackingProvider = atlassianUserTrackingProvider;
    this.gasV3UserTrackingProvider = gasV3UserTrackingProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.apdexTimersProvider = apdexTimersProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
  }

  @Override
  public AuthenticatedEventTracker get() {
    // The order of these get() calls must match the module method's parameters. Every dependency
    // is fetched again on each request.
    return provideJiraUserEventTracker(atlassianUserTrackingProvider.get(), gasV3UserTrackingProvider.get(), appInteractionRepositoryProvider.get(), ioSchedulerProvider.get(), apdexTimersProvider.get(), newRelicLoggerProvider.get(), errorEventLoggerProvider.get());
  }

  public static MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory create(
      Provider<AtlassianUserTracking> atlassianUserTrackingProvider,
      Provider<AtlassianUserTracking> gasV3UserTrackingProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<ApdexTimers> apdexTimersProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider) {
    return new MediaAttachmentsModule_Companion_ProvideJiraUserEventTrackerFactory(atlassianUserTrackingProvider, gasV3UserTrackingProvider, appInteractionRepositoryProvider, ioSchedulerProvider, apdexTimersProvider, newRelicLoggerProvider, errorEventLoggerProvider);
  }

  public static AuthenticatedEventTracker provideJiraUserEventTracker(
      AtlassianUserTracking atlassianUserTracking, AtlassianUserTracking gasV3UserTracking,
      AppInteractionRepository appInteractionRepository, Scheduler ioScheduler,
      ApdexTimers apdexTimers, NewRelicLogger newRelicLogger, ErrorEventLogger errorEventLogger) {
    // checkNotNullFromProvides throws if the module method returns null. A null tracker therefore
    // fails here at injection time, not later at first use.
    return Preconditions.checkNotNullFromProvides(MediaAttachmentsModule.Companion.provideJiraUserEventTracker(atlassianUserTracking, gasV3UserTracking, appInteractionRepository, ioScheduler, apdexTimers, newRelicLogger, errorEventLogger));
  }
}
