/*
 * Holds providers for everything ProjectSettingsPresenter needs except ProjectInfo, which get
 * takes as a runtime argument. get resolves all six providers on each call and passes them, with
 * projectInfo last, to newInstance, which calls the presenter constructor. Because get needs that
 * argument, this class does not implement Dagger's Factory interface.
 * ProjectSettingsPresenter_Factory_Impl wraps it to expose it as ProjectSettingsPresenter.Factory.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import javax.inject.Provider;

import rx.Scheduler;

public final class ProjectSettingsPresenter_Factory {
  private final Provider<GetProjectSettingsAndAvatars> getProjectSettingsAndAvatarsProvider;

  private final Provider<UpdateProjectSettings> updateProjectSettingsProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<DeleteProject> deleteProjectProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ProjectSettingsPresenter_Factory(
      Provider<GetProjectSettingsAndAvatars> getProjectSettingsAndAvatarsProvider,
      Provider<UpdateProjectSettings> updateProjectSettingsProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<DeleteProject> deleteProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.getProjectSettingsAndAvatarsProvider = getProjectSettingsAndAvatarsProvider;
    this.updateProjectSettingsProvider = updateProjectSettingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.deleteProjectProvider = deleteProjectProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Every provider is read again per call and projectInfo is appended last, so a single factory
   * can produce presenters for different projects.
   */
  public ProjectSettingsPresenter get(ProjectInfo projectInfo) {
    return newInstance(getProjectSettingsAndAvatarsProvider.get(), updateProjectSettingsProvider.get(), analyticsProvider.get(), deleteProjectProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), projectInfo);
  }

  public static ProjectSettingsPresenter_Factory create(
      Provider<GetProjectSettingsAndAvatars> getProjectSettingsAndAvatarsProvider,
      Provider<UpdateProjectSettings> updateProjectSettingsProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<DeleteProject> deleteProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new ProjectSettingsPresenter_Factory(getProjectSettingsAndAvatarsProvider, updateProjectSettingsProvider, analyticsProvider, deleteProjectProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * The parameter order must match the presenter constructor. ioScheduler and mainScheduler share
   * the Scheduler type, so swapping them would compile without complaint.
   */
  public static ProjectSettingsPresenter newInstance(
      GetProjectSettingsAndAvatars getProjectSettingsAndAvatars,
      UpdateProjectSettings updateProjectSettings, JiraUserEventTracker analytics,
      DeleteProject deleteProject, Scheduler ioScheduler, Scheduler mainScheduler,
      ProjectInfo projectInfo) {
    return new ProjectSettingsPresenter(getProjectSettingsAndAvatars, updateProjectSettings, analytics, deleteProject, ioScheduler, mainScheduler, projectInfo);
  }
}
