/*
 * Builds the FeedbackExperienceTracker from a JiraV3EventTracker. get obtains the tracker from its
 * provider and delegates to the module's provideFeedbackExperienceTracker, whose result must be
 * non-null.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.mobilekit.module.feedback.FeedbackExperienceTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory implements Factory<FeedbackExperienceTracker> {
  private final UnauthenticatedModule module;

  /**
   * Source of the analytics tracker; it is queried once per get call, so the factory holds no
   * tracker of its own.
   */
  private final Provider<JiraV3EventTracker> analyticsProvider;

  public UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory(
      UnauthenticatedModule module, Provider<JiraV3EventTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FeedbackExperienceTracker get() {
    return provideFeedbackExperienceTracker(module, analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only stores the arguments and resolves
   * nothing.
   */
  public static UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory create(
      UnauthenticatedModule module, Provider<JiraV3EventTracker> analyticsProvider) {
    return new UnauthenticatedModule_ProvideFeedbackExperienceTrackerFactory(module, analyticsProvider);
  }

  public static FeedbackExperienceTracker provideFeedbackExperienceTracker(
      UnauthenticatedModule instance, JiraV3EventTracker analytics) {
    // checkNotNullFromProvides turns a null result into an immediate NullPointerException, so
    // callers of get never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackExperienceTracker(analytics));
  }
}
