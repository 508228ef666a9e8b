/*
 * Creates JsdProjectViewModel instances for Dagger through the Factory interface, from twelve
 * dependencies held as providers. The constructor and create only store the providers and call
 * none of them, so no dependency is built until get runs. Each get reads all twelve providers in
 * constructor order and passes the values to newInstance, which calls the view model's
 * constructor. Whether two view models share a dependency therefore depends only on what each
 * provider returns.
 */
package com.atlassian.android.jira.core.features.project.servicedesk;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.board.data.BoardQueueIdentifier;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.project.servicedesk.usecases.GetJsdProject;
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;
import com.atlassian.android.jira.core.incidents.usecase.GetOpsgenieIncidentEnabledFlagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class JsdProjectViewModel_Factory implements Factory<JsdProjectViewModel> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<IncidentsRepository> repositoryProvider;

  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<GetJsdProject> getJsdProjectProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<GetProjectPermissions> getProjectPermissionsProvider;

  private final Provider<GetOpsgenieIncidentEnabledFlagUseCase>
      getOpsgenieIncidentEnabledFlagUseCaseProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the Scheduler type, so the compiler cannot
   * catch a swap; their fixed position in every argument list is what keeps background and
   * main-thread work apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * ProjectInfo and BoardQueueIdentifier are also the types that the JsdProjectFragmentModule
   * factories derive from a JsdProjectFragment, so these values can come from the screen rather
   * than from a shared binding.
   */
  private final Provider<ProjectInfo> projectInfoProvider;

  private final Provider<BoardQueueIdentifier> boardQueueIdentifierProvider;

  /**
   * Each parameter is copied to the field of the same name and none is read here, so a provider
   * that would fail only fails later, on the first get.
   */
  public JsdProjectViewModel_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IncidentsRepository> repositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider,
      Provider<GetOpsgenieIncidentEnabledFlagUseCase> getOpsgenieIncidentEnabledFlagUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ProjectInfo> projectInfoProvider,
      Provider<BoardQueueIdentifier> boardQueueIdentifierProvider) {
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.getJsdProjectProvider = getJsdProjectProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.getProjectPermissionsProvider = getProjectPermissionsProvider;
    this.getOpsgenieIncidentEnabledFlagUseCaseProvider = getOpsgenieIncidentEnabledFlagUseCaseProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.projectInfoProvider = projectInfoProvider;
    this.boardQueueIdentifierProvider = boardQueueIdentifierProvider;
  }

  /**
   * Every call goes through new in newInstance, so each get yields a distinct JsdProjectViewModel
   * even when the providers hand back shared objects.
   */
  @Override
  public JsdProjectViewModel get() {
    return newInstance(
        analyticsProvider.get(),
        repositoryProvider.get(),
        filtersRepositoryProvider.get(),
        getJsdProjectProvider.get(),
        fetchIssueProvider.get(),
        mobileFeaturesProvider.get(),
        getProjectPermissionsProvider.get(),
        getOpsgenieIncidentEnabledFlagUseCaseProvider.get(),
        ioSchedulerProvider.get(),
        mainSchedulerProvider.get(),
        projectInfoProvider.get(),
        boardQueueIdentifierProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same twelve providers in the same
   * order.
   */
  public static JsdProjectViewModel_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IncidentsRepository> repositoryProvider,
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<GetJsdProject> getJsdProjectProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<GetProjectPermissions> getProjectPermissionsProvider,
      Provider<GetOpsgenieIncidentEnabledFlagUseCase> getOpsgenieIncidentEnabledFlagUseCaseProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<ProjectInfo> projectInfoProvider,
      Provider<BoardQueueIdentifier> boardQueueIdentifierProvider) {
    return new JsdProjectViewModel_Factory(analyticsProvider, repositoryProvider, filtersRepositoryProvider, getJsdProjectProvider, fetchIssueProvider, mobileFeaturesProvider, getProjectPermissionsProvider, getOpsgenieIncidentEnabledFlagUseCaseProvider, ioSchedulerProvider, mainSchedulerProvider, projectInfoProvider, boardQueueIdentifierProvider);
  }

  /**
   * The argument order must match JsdProjectViewModel's constructor exactly; apart from the two
   * schedulers every parameter has its own type, so a misordering elsewhere would fail to compile,
   * but a scheduler swap would not.
   */
  public static JsdProjectViewModel newInstance(JiraUserEventTracker analytics,
      IncidentsRepository repository, FiltersRepository filtersRepository,
      GetJsdProject getJsdProject, PreFetchIssue fetchIssue, MobileFeatures mobileFeatures,
      GetProjectPermissions getProjectPermissions,
      GetOpsgenieIncidentEnabledFlagUseCase getOpsgenieIncidentEnabledFlagUseCase,
      Scheduler ioScheduler, Scheduler mainScheduler, ProjectInfo projectInfo,
      BoardQueueIdentifier boardQueueIdentifier) {
    return new JsdProjectViewModel(analytics, repository, filtersRepository, getJsdProject, fetchIssue, mobileFeatures, getProjectPermissions, getOpsgenieIncidentEnabledFlagUseCase, ioScheduler, mainScheduler, projectInfo, boardQueueIdentifier);
  }
}
