/*
 * Builds DefaultIssueChildrenHierarchyFieldFactory objects for Dagger from twelve dependencies:
 * two rx Schedulers, hierarchy and project-level use cases, a project issue repository, an
 * IssueProvider, a create-meta use case, error handling, analytics and a feature-flag config. The
 * constructor only stores one javax.inject Provider per dependency, and nothing is resolved until
 * get(). Each get() asks every provider for a value, left to right in parameter order, and passes
 * the values to newInstance(), which calls the target constructor in that same order. The
 * constructor, create(), newInstance() and the get() call must stay aligned position by position.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig;
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultIssueChildrenHierarchyFieldFactory_Factory implements Factory<DefaultIssueChildrenHierarchyFieldFactory> {
  // Both scheduler providers share the type Provider<Scheduler>. Swapping them here or in any
  // argument list still compiles, but it would hand the I/O scheduler over where the main one is
  // expected.
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider;

  // Supplies the LoadChildrenHierarchyUseCase, which newInstance() receives as
  // loadChildrenHierarchyUseCase.
  private final Provider<LoadChildrenHierarchyUseCase> loadIssueHierarchyProvider;

  private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider;

  private final Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider;

  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  // A Provider of IssueProvider; issueProvider.get() yields the IssueProvider dependency itself,
  // not another provider.
  private final Provider<IssueProvider> issueProvider;

  private final Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  // Supplies the JiraUserEventTracker, which newInstance() receives under the name analytics.
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider;

  // Stores the providers without calling them, so building this factory creates no dependencies.
  public DefaultIssueChildrenHierarchyFieldFactory_Factory(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
      Provider<LoadChildrenHierarchyUseCase> loadIssueHierarchyProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<IssueProvider> issueProvider,
      Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fetchIssueHierarchyUseCaseProvider = fetchIssueHierarchyUseCaseProvider;
    this.loadIssueHierarchyProvider = loadIssueHierarchyProvider;
    this.fetchProjectHierarchyLevelsProvider = fetchProjectHierarchyLevelsProvider;
    this.loadProjectHierarchyLevelProvider = loadProjectHierarchyLevelProvider;
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.issueProvider = issueProvider;
    this.getCreateMetaUseCaseProvider = getCreateMetaUseCaseProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewIssueFeatureFlagConfigProvider = viewIssueFeatureFlagConfigProvider;
  }

  @Override
  public DefaultIssueChildrenHierarchyFieldFactory get() {
    // Calls every provider each time, so each call builds a new
    // DefaultIssueChildrenHierarchyFieldFactory. If any provider throws, the exception propagates,
    // the providers after it are not asked, and no target is built.
    return newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get(), fetchIssueHierarchyUseCaseProvider.get(), loadIssueHierarchyProvider.get(), fetchProjectHierarchyLevelsProvider.get(), loadProjectHierarchyLevelProvider.get(), projectIssueRepositoryProvider.get(), issueProvider.get(), getCreateMetaUseCaseProvider.get(), errorDelegateProvider.get(), analyticsProvider.get(), viewIssueFeatureFlagConfigProvider.get());
  }

  // Returns a new factory wrapper on every call, bound to the given providers; there is no shared
  // holder instance as in the dependency-free factories.
  public static DefaultIssueChildrenHierarchyFieldFactory_Factory create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
      Provider<LoadChildrenHierarchyUseCase> loadIssueHierarchyProvider,
      Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyLevelsProvider,
      Provider<LoadProjectIssueTypeHierarchyLevels> loadProjectHierarchyLevelProvider,
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<IssueProvider> issueProvider,
      Provider<GetCreateMetaUseCase> getCreateMetaUseCaseProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ViewIssueFeatureFlagConfig> viewIssueFeatureFlagConfigProvider) {
    return new DefaultIssueChildrenHierarchyFieldFactory_Factory(ioSchedulerProvider, mainSchedulerProvider, fetchIssueHierarchyUseCaseProvider, loadIssueHierarchyProvider, fetchProjectHierarchyLevelsProvider, loadProjectHierarchyLevelProvider, projectIssueRepositoryProvider, issueProvider, getCreateMetaUseCaseProvider, errorDelegateProvider, analyticsProvider, viewIssueFeatureFlagConfigProvider);
  }

  // Builds the target directly from values already resolved, with no provider involved, and passes
  // its arguments on unchanged and in the same order, the two Schedulers first.
  public static DefaultIssueChildrenHierarchyFieldFactory newInstance(Scheduler ioScheduler,
      Scheduler mainScheduler, FetchIssueHierarchyUseCase fetchIssueHierarchyUseCase,
      LoadChildrenHierarchyUseCase loadChildrenHierarchyUseCase,
      FetchProjectHierarchyLevels fetchProjectHierarchyLevels,
      LoadProjectIssueTypeHierarchyLevels loadProjectIssueTypeHierarchyLevels,
      ProjectIssueRepository projectIssueRepository, IssueProvider issueProvider,
      GetCreateMetaUseCase getCreateMetaUseCase, ErrorDelegate errorDelegate,
      JiraUserEventTracker analytics, ViewIssueFeatureFlagConfig viewIssueFeatureFlagConfig) {
    return new DefaultIssueChildrenHierarchyFieldFactory(ioScheduler, mainScheduler, fetchIssueHierarchyUseCase, loadChildrenHierarchyUseCase, fetchProjectHierarchyLevels, loadProjectIssueTypeHierarchyLevels, projectIssueRepository, issueProvider, getCreateMetaUseCase, errorDelegate, analytics, viewIssueFeatureFlagConfig);
  }
}
