/*
 * Builds a ProjectTemplateOnboardingPresenter from three provided dependencies and three values
 * given per call. get reads the tracker and both schedulers from their providers each time. It
 * passes them, followed by the interval, the page list and the template, to newInstance, which
 * calls the constructor.
 */
package com.atlassian.android.jira.core.features.project.presentation.create;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingPageContent;
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate;

import java.util.List;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Presenter factory where the scroll interval, pages and template are passed at call time and the
 * tracker and schedulers come from providers.
 */
public final class ProjectTemplateOnboardingPresenter_Factory {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * The I/O and main schedulers share the Scheduler type, so only argument position keeps their
   * roles apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ProjectTemplateOnboardingPresenter_Factory(
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * The interval, pages and template are forwarded as given. No check on range or emptiness
   * happens here, so a zero or negative interval and an empty page list reach the constructor
   * unchanged.
   */
  public ProjectTemplateOnboardingPresenter get(long autoScrollIntervalSec,
      List<OnboardingPageContent> pages, ProjectTemplate template) {
    return newInstance(analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), autoScrollIntervalSec, pages, template);
  }

  public static ProjectTemplateOnboardingPresenter_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ProjectTemplateOnboardingPresenter_Factory(analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ProjectTemplateOnboardingPresenter newInstance(JiraUserEventTracker analytics,
      Scheduler ioScheduler, Scheduler mainScheduler, long autoScrollIntervalSec,
      List<OnboardingPageContent> pages, ProjectTemplate template) {
    return new ProjectTemplateOnboardingPresenter(analytics, ioScheduler, mainScheduler, autoScrollIntervalSec, pages, template);
  }
}
