package com.atlassian.android.jira.core.features.backlog.data;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.backlog.presentation.BoardMeta;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io")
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
public final class DefaultBacklogInlineCreate_Factory implements Factory<DefaultBacklogInlineCreate> {
  private final Provider<ProjectIssueRepository> projectProvider;

  private final Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyProvider;

  private final Provider<IssueProvider> issueProvider;

  private final Provider<CreateIssueInBacklog> createIssueInBacklogProvider;

  private final Provider<MoveIssueToSprint> moveIssueToSprintProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<BoardMeta> boardMetaProvider;

  private final Provider<BacklogRepository> backlogRepositoryProvider;

  private DefaultBacklogInlineCreate_Factory(Provider<ProjectIssueRepository> projectProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyProvider,
      Provider<IssueProvider> issueProvider,
      Provider<CreateIssueInBacklog> createIssueInBacklogProvider,
      Provider<MoveIssueToSprint> moveIssueToSprintProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<BoardMeta> boardMetaProvider,
      Provider<BacklogRepository> backlogRepositoryProvider) {
    this.projectProvider = projectProvider;
    this.loadProjectHierarchyProvider = loadProjectHierarchyProvider;
    this.issueProvider = issueProvider;
    this.createIssueInBacklogProvider = createIssueInBacklogProvider;
    this.moveIssueToSprintProvider = moveIssueToSprintProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.boardMetaProvider = boardMetaProvider;
    this.backlogRepositoryProvider = backlogRepositoryProvider;
  }

  @Override
  public DefaultBacklogInlineCreate get() {
    return newInstance(projectProvider.get(), loadProjectHierarchyProvider.get(), issueProvider.get(), createIssueInBacklogProvider.get(), moveIssueToSprintProvider.get(), appInteractionRepositoryProvider.get(), ioSchedulerProvider.get(), analyticsProvider.get(), boardMetaProvider.get(), backlogRepositoryProvider.get());
  }

  public static DefaultBacklogInlineCreate_Factory create(
      Provider<ProjectIssueRepository> projectProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyProvider,
      Provider<IssueProvider> issueProvider,
      Provider<CreateIssueInBacklog> createIssueInBacklogProvider,
      Provider<MoveIssueToSprint> moveIssueToSprintProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<BoardMeta> boardMetaProvider,
      Provider<BacklogRepository> backlogRepositoryProvider) {
    return new DefaultBacklogInlineCreate_Factory(projectProvider, loadProjectHierarchyProvider, issueProvider, createIssueInBacklogProvider, moveIssueToSprintProvider, appInteractionRepositoryProvider, ioSchedulerProvider, analyticsProvider, boardMetaProvider, backlogRepositoryProvider);
  }

  public static DefaultBacklogInlineCreate newInstance(ProjectIssueRepository projectProvider,
      LoadProjectIssueTypeHierarchyLevels loadProjectHierarchy, IssueProvider issueProvider,
      CreateIssueInBacklog createIssueInBacklog, MoveIssueToSprint moveIssueToSprint,
      AppInteractionRepository appInteractionRepository, Scheduler ioScheduler,
      JiraUserEventTracker analytics, BoardMeta boardMeta, BacklogRepository backlogRepository) {
    return new DefaultBacklogInlineCreate(projectProvider, loadProjectHierarchy, issueProvider, createIssueInBacklog, moveIssueToSprint, appInteractionRepository, ioScheduler, analytics, boardMeta, backlogRepository);
  }
}
