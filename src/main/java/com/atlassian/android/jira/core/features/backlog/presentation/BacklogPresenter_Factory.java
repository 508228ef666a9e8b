/*
 * Builds BacklogPresenter instances from seventeen providers covering board and analytics
 * metadata, repositories, sprint and issue use cases, schedulers and inline creation. The factory
 * only stores the providers; get() pulls one value from each, in the presenter's constructor
 * order, and passes them all to newInstance, which calls the constructor. create and the public
 * constructor take the same arguments, and newInstance can be used on its own with ready values
 * when no providers are at hand. The argument order is identical across the constructor, create,
 * get and newInstance, and changing one without the others would misroute values.
 */
package com.atlassian.android.jira.core.features.backlog.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.data.AnalyticAttributeMeta;
import com.atlassian.android.jira.core.features.backlog.data.BacklogInlineCreate;
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository;
import com.atlassian.android.jira.core.features.backlog.data.CreateSprint;
import com.atlassian.android.jira.core.features.backlog.data.EditSprint;
import com.atlassian.android.jira.core.features.backlog.data.FetchBacklogUseCase;
import com.atlassian.android.jira.core.features.backlog.data.MoveIssueToSprint;
import com.atlassian.android.jira.core.features.backlog.data.StartSprint;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class BacklogPresenter_Factory implements Factory<BacklogPresenter> {
  private final Provider<AnalyticAttributeMeta> analyticAttributeMetaProvider;

  private final Provider<BoardMeta> boardMetaProvider;

  private final Provider<BacklogRepository> repositoryProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * Named fetchIssueProvider but supplies a PreFetchIssue; its value feeds the presenter's
   * fetchIssue parameter.
   */
  private final Provider<PreFetchIssue> fetchIssueProvider;

  /**
   * The same IssueSearchViewModel type is also injected into BacklogFragment; whether both receive
   * one shared instance depends on the binding behind the providers, not on this class.
   */
  private final Provider<IssueSearchViewModel> issueSearchViewModelProvider;

  private final Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider;

  /**
   * CreateSprint, EditSprint, StartSprint and MoveIssueToSprint each come from their own provider
   * and are passed to the presenter in that order, ninth to twelfth.
   */
  private final Provider<CreateSprint> createSprintProvider;

  private final Provider<EditSprint> editSprintProvider;

  private final Provider<StartSprint> startSprintProvider;

  private final Provider<MoveIssueToSprint> moveIssueToSprintProvider;

  /**
   * Both schedulers share the Scheduler type, so only position tells them apart: io is thirteenth
   * and main fourteenth in every argument list, and swapping them would compile but hand each role
   * the wrong scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * JiraUserEventTracker comes after the schedulers here, unlike in the complete sprint view model
   * factory where it precedes them; each factory follows its own target's constructor.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<AnalyticStackTrace> analyticStackTraceProvider;

  private final Provider<BacklogInlineCreate> backlogInlineCreateProvider;

  public BacklogPresenter_Factory(
      Provider<AnalyticAttributeMeta> analyticAttributeMetaProvider,
      Provider<BoardMeta> boardMetaProvider,
      Provider<BacklogRepository> repositoryProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<IssueSearchViewModel> issueSearchViewModelProvider,
      Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider,
      Provider<CreateSprint> createSprintProvider,
      Provider<EditSprint> editSprintProvider,
      Provider<StartSprint> startSprintProvider,
      Provider<MoveIssueToSprint> moveIssueToSprintProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<BacklogInlineCreate> backlogInlineCreateProvider) {
    // Assignments only; the constructor calls no provider, so nothing is built until get() is
    // called.
    this.analyticAttributeMetaProvider = analyticAttributeMetaProvider;
    this.boardMetaProvider = boardMetaProvider;
    this.repositoryProvider = repositoryProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.issueSearchViewModelProvider = issueSearchViewModelProvider;
    this.fetchBacklogUseCaseProvider = fetchBacklogUseCaseProvider;
    this.createSprintProvider = createSprintProvider;
    this.editSprintProvider = editSprintProvider;
    this.startSprintProvider = startSprintProvider;
    this.moveIssueToSprintProvider = moveIssueToSprintProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticStackTraceProvider = analyticStackTraceProvider;
    this.backlogInlineCreateProvider = backlogInlineCreateProvider;
  }

  @Override
  public BacklogPresenter get() {
    // Every provider is asked once per call, in parameter order, so a provider that builds a new
    // object on each get() gives every presenter its own copy; this factory caches none of the
    // values.
    return newInstance(analyticAttributeMetaProvider.get(), boardMetaProvider.get(), repositoryProvider.get(), appInteractionRepositoryProvider.get(), projectRepositoryProvider.get(), fetchIssueProvider.get(), issueSearchViewModelProvider.get(), fetchBacklogUseCaseProvider.get(), createSprintProvider.get(), editSprintProvider.get(), startSprintProvider.get(), moveIssueToSprintProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), analyticsProvider.get(), analyticStackTraceProvider.get(), backlogInlineCreateProvider.get());
  }

  public static BacklogPresenter_Factory create(
      Provider<AnalyticAttributeMeta> analyticAttributeMetaProvider,
      Provider<BoardMeta> boardMetaProvider,
      Provider<BacklogRepository> repositoryProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<IssueSearchViewModel> issueSearchViewModelProvider,
      Provider<FetchBacklogUseCase> fetchBacklogUseCaseProvider,
      Provider<CreateSprint> createSprintProvider,
      Provider<EditSprint> editSprintProvider,
      Provider<StartSprint> startSprintProvider,
      Provider<MoveIssueToSprint> moveIssueToSprintProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<BacklogInlineCreate> backlogInlineCreateProvider) {
    // Returns a new factory on every call; that factory holds only the providers and builds
    // nothing until its get() is called.
    return new BacklogPresenter_Factory(analyticAttributeMetaProvider, boardMetaProvider, repositoryProvider, appInteractionRepositoryProvider, projectRepositoryProvider, fetchIssueProvider, issueSearchViewModelProvider, fetchBacklogUseCaseProvider, createSprintProvider, editSprintProvider, startSprintProvider, moveIssueToSprintProvider, ioSchedulerProvider, mainSchedulerProvider, analyticsProvider, analyticStackTraceProvider, backlogInlineCreateProvider);
  }

  public static BacklogPresenter newInstance(AnalyticAttributeMeta analyticAttributeMeta,
      BoardMeta boardMeta, BacklogRepository repository,
      AppInteractionRepository appInteractionRepository, ProjectRepository projectRepository,
      PreFetchIssue fetchIssue, IssueSearchViewModel issueSearchViewModel,
      FetchBacklogUseCase fetchBacklogUseCase, CreateSprint createSprint, EditSprint editSprint,
      StartSprint startSprint, MoveIssueToSprint moveIssueToSprint, Scheduler ioScheduler,
      Scheduler mainScheduler, JiraUserEventTracker analytics, AnalyticStackTrace analyticStackTrace,
      BacklogInlineCreate backlogInlineCreate) {
    // Calls the BacklogPresenter constructor directly with the values as given; no argument is
    // checked for null here.
    return new BacklogPresenter(analyticAttributeMeta, boardMeta, repository, appInteractionRepository, projectRepository, fetchIssue, issueSearchViewModel, fetchBacklogUseCase, createSprint, editSprint, startSprint, moveIssueToSprint, ioScheduler, mainScheduler, analytics, analyticStackTrace, backlogInlineCreate);
  }
}
