/*
 * Builds DefaultIssueParentHierarchyFieldFactory objects for Dagger from ten dependencies: two rx
 * Schedulers, hierarchy-fetch and parent-load use cases, update, remove and set-parent operations,
 * an ErrorDelegate, analytics and the issue screen state. One javax.inject Provider is stored per
 * dependency at construction. Each get() resolves them all in parameter order and forwards the
 * values to newInstance(), which calls the target constructor. The constructor, create(),
 * newInstance() and the get() call list the dependencies in one shared order that must not drift.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadParentHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultIssueParentHierarchyFieldFactory_Factory implements Factory<DefaultIssueParentHierarchyFieldFactory> {
  // Two fields share the type Provider<Scheduler>, so the compiler cannot catch them being swapped
  // in any of the four argument lists; the I/O and main schedulers depend on position alone.
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider;

  private final Provider<LoadParentHierarchyUseCase> loadParentHierarchyUseCaseProvider;

  // Supplies the UpdateIssueParent that newInstance() receives as updateIssueParent.
  private final Provider<UpdateIssueParent> updateIssueParentUseCaseProvider;

  private final Provider<RemoveIssueParent> removeIssueParentProvider;

  private final Provider<SetIssueParentTask> setIssueParentTaskProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  // Supplies the IssueScreenState, which comes last in every argument list.
  private final Provider<IssueScreenState> issueScreenStateProvider;

  // Only stores references; no provider is called until get().
  public DefaultIssueParentHierarchyFieldFactory_Factory(Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
      Provider<LoadParentHierarchyUseCase> loadParentHierarchyUseCaseProvider,
      Provider<UpdateIssueParent> updateIssueParentUseCaseProvider,
      Provider<RemoveIssueParent> removeIssueParentProvider,
      Provider<SetIssueParentTask> setIssueParentTaskProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueScreenState> issueScreenStateProvider) {
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fetchIssueHierarchyUseCaseProvider = fetchIssueHierarchyUseCaseProvider;
    this.loadParentHierarchyUseCaseProvider = loadParentHierarchyUseCaseProvider;
    this.updateIssueParentUseCaseProvider = updateIssueParentUseCaseProvider;
    this.removeIssueParentProvider = removeIssueParentProvider;
    this.setIssueParentTaskProvider = setIssueParentTaskProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.issueScreenStateProvider = issueScreenStateProvider;
  }

  @Override
  public DefaultIssueParentHierarchyFieldFactory get() {
    // Resolves all ten providers on each call, left to right, so each call yields a new target
    // built from whatever the providers return at that moment. An exception from any provider
    // stops construction.
    return newInstance(ioSchedulerProvider.get(), mainSchedulerProvider.get(), fetchIssueHierarchyUseCaseProvider.get(), loadParentHierarchyUseCaseProvider.get(), updateIssueParentUseCaseProvider.get(), removeIssueParentProvider.get(), setIssueParentTaskProvider.get(), errorDelegateProvider.get(), analyticsProvider.get(), issueScreenStateProvider.get());
  }

  // Returns a new wrapper per call over the given providers, with no shared instance.
  public static DefaultIssueParentHierarchyFieldFactory_Factory create(
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchyUseCase> fetchIssueHierarchyUseCaseProvider,
      Provider<LoadParentHierarchyUseCase> loadParentHierarchyUseCaseProvider,
      Provider<UpdateIssueParent> updateIssueParentUseCaseProvider,
      Provider<RemoveIssueParent> removeIssueParentProvider,
      Provider<SetIssueParentTask> setIssueParentTaskProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<IssueScreenState> issueScreenStateProvider) {
    return new DefaultIssueParentHierarchyFieldFactory_Factory(ioSchedulerProvider, mainSchedulerProvider, fetchIssueHierarchyUseCaseProvider, loadParentHierarchyUseCaseProvider, updateIssueParentUseCaseProvider, removeIssueParentProvider, setIssueParentTaskProvider, errorDelegateProvider, analyticsProvider, issueScreenStateProvider);
  }

  // Bypasses the providers entirely: it takes resolved values and passes them on unchanged, in the
  // same order, to the target constructor.
  public static DefaultIssueParentHierarchyFieldFactory newInstance(Scheduler ioScheduler,
      Scheduler mainScheduler, FetchIssueHierarchyUseCase fetchIssueHierarchyUseCase,
      LoadParentHierarchyUseCase loadParentHierarchyUseCase, UpdateIssueParent updateIssueParent,
      RemoveIssueParent removeIssueParent, SetIssueParentTask setIssueParentTask,
      ErrorDelegate errorDelegate, JiraUserEventTracker analytics, IssueScreenState issueScreenState) {
    return new DefaultIssueParentHierarchyFieldFactory(ioScheduler, mainScheduler, fetchIssueHierarchyUseCase, loadParentHierarchyUseCase, updateIssueParent, removeIssueParent, setIssueParentTask, errorDelegate, analytics, issueScreenState);
  }
}
