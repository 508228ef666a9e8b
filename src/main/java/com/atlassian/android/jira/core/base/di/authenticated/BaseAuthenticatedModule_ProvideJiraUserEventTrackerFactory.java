/*
 * Supplies Dagger with the app's JiraUserEventTracker, which the module assembles from five
 * collaborators. They are the gasV3 user tracking, the app-interaction repository, an RxJava 1
 * scheduler meant for IO work, the error event logger and the UFO experience tracker. Each get()
 * takes all five from their providers and hands them to provideJiraUserEventTracker in constructor
 * order. Its output type is the one that the GraphQL event tracker factory in this package takes
 * as its input.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideJiraUserEventTrackerFactory implements Factory<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker> {
  private final BaseAuthenticatedModule module;
  private final Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking> gasV3UserTrackingProvider;
  private final Provider<com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository> appInteractionRepositoryProvider;
  /**
   * rx.Scheduler is the RxJava 1 type. The name marks it for IO work, but nothing in this class
   * checks which scheduler arrives.
   */
  private final Provider<rx.Scheduler> ioSchedulerProvider;
  private final Provider<com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger> errorEventLoggerProvider;
  /**
   * Typed as the JiraUfoExperienceTracker interface, so whichever implementation is bound to it is
   * what the module receives.
   */
  private final Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider;

  public BaseAuthenticatedModule_ProvideJiraUserEventTrackerFactory(BaseAuthenticatedModule module, Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking> gasV3UserTrackingProvider, Provider<com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository> appInteractionRepositoryProvider, Provider<rx.Scheduler> ioSchedulerProvider, Provider<com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger> errorEventLoggerProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    this.module = module;
    this.gasV3UserTrackingProvider = gasV3UserTrackingProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.jiraUfoExperienceTrackerProvider = jiraUfoExperienceTrackerProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker get() {
    // All five providers are read in parameter order before the module is called; if any one
    // throws, no tracker is built.
    return provideJiraUserEventTracker(module, gasV3UserTrackingProvider.get(), appInteractionRepositoryProvider.get(), ioSchedulerProvider.get(), errorEventLoggerProvider.get(), jiraUfoExperienceTrackerProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get().
   */
  public static BaseAuthenticatedModule_ProvideJiraUserEventTrackerFactory create(BaseAuthenticatedModule module, Provider<com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking> gasV3UserTrackingProvider, Provider<com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository> appInteractionRepositoryProvider, Provider<rx.Scheduler> ioSchedulerProvider, Provider<com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger> errorEventLoggerProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker> jiraUfoExperienceTrackerProvider) {
    return new BaseAuthenticatedModule_ProvideJiraUserEventTrackerFactory(module, gasV3UserTrackingProvider, appInteractionRepositoryProvider, ioSchedulerProvider, errorEventLoggerProvider, jiraUfoExperienceTrackerProvider);
  }

  public static com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker provideJiraUserEventTracker(BaseAuthenticatedModule instance, com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking gasV3UserTracking, com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository appInteractionRepository, rx.Scheduler ioScheduler, com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger errorEventLogger, com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker jiraUfoExperienceTracker) {
    // A null tracker from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraUserEventTracker(gasV3UserTracking, appInteractionRepository, ioScheduler, errorEventLogger, jiraUfoExperienceTracker));
  }
}
