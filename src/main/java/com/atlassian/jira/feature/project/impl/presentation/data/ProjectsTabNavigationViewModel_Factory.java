package com.atlassian.jira.feature.project.impl.presentation.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.data.GetAgileBoardUseCase;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.features.project.domain.GetProject;
import com.atlassian.android.jira.core.features.project.presentation.data.ParentProjectsNavigationViewModel_MembersInjector;
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata({
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io",
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ProjectsTabNavigationViewModel_Factory implements Factory<ProjectsTabNavigationViewModel> {
  private final Provider<GetProject> getProjectProvider;

  private final Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<JiraUserEventTracker> userEventTrackerProvider;

  private final Provider<GetJsdProject> getJsdProjectProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JiraUfoExperienceTracker> experienceTrackerProvider;

  private final Provider<Long> valueProvider;

  private ProjectsTabNavigationViewModel_Factory(Provider<GetProject> getProjectProvider,
      Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUfoExperienceTracker> experienceTrackerProvider, Provider<Long> valueProvider) {
    this.getProjectProvider = getProjectProvider;
    this.getAgileBoardUseCaseProvider = getAgileBoardUseCaseProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.userEventTrackerProvider = userEventTrackerProvider;
    this.getJsdProjectProvider = getJsdProjectProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.experienceTrackerProvider = experienceTrackerProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public ProjectsTabNavigationViewModel get() {
    ProjectsTabNavigationViewModel instance = newInstance(getProjectProvider.get(), getAgileBoardUseCaseProvider.get(), projectRepositoryProvider.get(), userEventTrackerProvider.get(), getJsdProjectProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), experienceTrackerProvider.get());
    ParentProjectsNavigationViewModel_MembersInjector.injectSetDebounceMillis(instance, valueProvider.get());
    return instance;
  }

  public static ProjectsTabNavigationViewModel_Factory create(
      Provider<GetProject> getProjectProvider,
      Provider<GetAgileBoardUseCase> getAgileBoardUseCaseProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUfoExperienceTracker> experienceTrackerProvider, Provider<Long> valueProvider) {
    return new ProjectsTabNavigationViewModel_Factory(getProjectProvider, getAgileBoardUseCaseProvider, projectRepositoryProvider, userEventTrackerProvider, getJsdProjectProvider, ioSchedulerProvider, mainSchedulerProvider, experienceTrackerProvider, valueProvider);
  }

  public static ProjectsTabNavigationViewModel newInstance(GetProject getProject,
      GetAgileBoardUseCase getAgileBoardUseCase, ProjectRepository projectRepository,
      JiraUserEventTracker userEventTracker, GetJsdProject getJsdProject, Scheduler ioScheduler,
      Scheduler mainScheduler, JiraUfoExperienceTracker experienceTracker) {
    return new ProjectsTabNavigationViewModel(getProject, getAgileBoardUseCase, projectRepository, userEventTracker, getJsdProject, ioScheduler, mainScheduler, experienceTracker);
  }
}
