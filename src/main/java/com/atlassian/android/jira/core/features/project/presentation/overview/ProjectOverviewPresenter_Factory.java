/*
 * Builds a ProjectOverviewPresenter from four dependencies taken from injected providers plus a
 * ProjectInfo that the caller passes in when asking for the presenter. The constructor only stores
 * the providers; they are read when get runs, so each presenter receives whatever the providers
 * return at that moment. create is an alternative to the constructor, and newInstance does the
 * actual construction when all five values are already at hand.
 */
package com.atlassian.android.jira.core.features.project.presentation.overview;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProjectOverviewPresenter_Factory {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Both scheduler providers have the same type, so swapping them in any argument list still
   * compiles; only their position tells the presenter which one is for background work and which
   * is for the main thread.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ProjectOverviewPresenter_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * ProjectInfo is the only value not taken from a provider, so each call can build a presenter
   * for a different project.
   */
  public ProjectOverviewPresenter get(ProjectInfo projectInfo) {
    return newInstance(projectRepositoryProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), projectInfo);
  }

  public static ProjectOverviewPresenter_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ProjectOverviewPresenter_Factory(projectRepositoryProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static ProjectOverviewPresenter newInstance(ProjectRepository projectRepository,
      JiraUserEventTracker analytics, Scheduler ioScheduler, Scheduler mainScheduler,
      ProjectInfo projectInfo) {
    return new ProjectOverviewPresenter(projectRepository, analytics, ioScheduler, mainScheduler, projectInfo);
  }
}
