/*
 * Builds ParentProjectsNavigationViewModel instances for Dagger from eight providers. get resolves
 * seven of them as constructor arguments through newInstance. It then sets the debounce interval
 * through ParentProjectsNavigationViewModel_MembersInjector, so the view model is returned only
 * after both constructor and setter injection have run. The static create and newInstance let
 * callers build the factory or the view model directly, but newInstance by itself never calls
 * setDebounceMillis.
 */
package com.atlassian.android.jira.core.features.project.presentation.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.features.project.domain.GetProject;
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ParentProjectsNavigationViewModel_Factory implements Factory<ParentProjectsNavigationViewModel> {
  private final Provider<GetProject> getProjectProvider;

  private final Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<JiraUserEventTracker> userEventTrackerProvider;

  private final Provider<GetJsdProject> getJsdProjectProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Unlike the other seven providers, this value is not a constructor argument: get delivers it
   * after construction through setDebounceMillis.
   */
  private final Provider<Long> debounceMillisProvider;

  public ParentProjectsNavigationViewModel_Factory(Provider<GetProject> getProjectProvider,
      Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Long> debounceMillisProvider) {
    this.getProjectProvider = getProjectProvider;
    this.getAgileBoardUseCaseProvider = getAgileBoardUseCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.userEventTrackerProvider = userEventTrackerProvider;
    this.getJsdProjectProvider = getJsdProjectProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.debounceMillisProvider = debounceMillisProvider;
  }

  @Override
  public ParentProjectsNavigationViewModel get() {
    // Every provider is read again on each call, and the arguments follow the view model
    // constructor's order. ioScheduler comes before mainScheduler, and because both are of type
    // Scheduler, swapping them would still compile.
    ParentProjectsNavigationViewModel instance = newInstance(getProjectProvider.get(), getAgileBoardUseCaseProvider.get(), projectRepositoryProvider.get(), userEventTrackerProvider.get(), getJsdProjectProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
    // The debounce value is set only after the constructor returns, so it is not available to code
    // running inside the constructor. The Long from the provider is unboxed to long, so a null
    // value would throw NullPointerException.
    ParentProjectsNavigationViewModel_MembersInjector.injectSetDebounceMillis(instance, debounceMillisProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the public constructor, taking the eight providers in the same order.
   */
  public static ParentProjectsNavigationViewModel_Factory create(
      Provider<GetProject> getProjectProvider,
      Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Long> debounceMillisProvider) {
    return new ParentProjectsNavigationViewModel_Factory(getProjectProvider, getAgileBoardUseCaseProvider, projectRepositoryProvider, userEventTrackerProvider, getJsdProjectProvider, ioSchedulerProvider, mainSchedulerProvider, debounceMillisProvider);
  }

  /**
   * Takes already-resolved values and skips the debounce setter, which get applies separately.
   */
  public static ParentProjectsNavigationViewModel newInstance(GetProject getProject,
      GetAgileBoardUseCase getAgileBoardUseCase, ProjectRepository projectRepository,
      JiraUserEventTracker userEventTracker, GetJsdProject getJsdProject, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new ParentProjectsNavigationViewModel(getProject, getAgileBoardUseCase, projectRepository, userEventTracker, getJsdProject, ioScheduler, mainScheduler);
  }
}
