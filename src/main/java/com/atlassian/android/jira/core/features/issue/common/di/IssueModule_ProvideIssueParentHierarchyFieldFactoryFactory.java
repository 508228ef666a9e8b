/*
 * Supplies IssueParentHierarchyField.Factory objects to a Dagger object graph. It keeps one
 * Provider per dependency and, on each get(), resolves all nine and passes the results to
 * IssueModule.provideIssueParentHierarchyFieldFactory. The static create method is another way to
 * build the factory from providers. The static provide method does the module call plus a null
 * check, so it can also be called directly with ready-made values.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.FetchIssueHierarchy;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchyField;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.LoadParentHierarchy;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.RemoveIssueParent;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueParentTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Caches nothing: each get() resolves every provider again and invokes the module method again, so
 * any reuse of the built factory depends on the providers and the module, not on this class.
 */
public final class IssueModule_ProvideIssueParentHierarchyFieldFactoryFactory implements Factory<IssueParentHierarchyField.Factory> {
  private final IssueModule module;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart; swapping
   * ioSchedulerProvider and mainSchedulerProvider in the constructor or create call would still
   * compile but hand the module the schedulers the wrong way round.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<FetchIssueHierarchy> fetchIssueHierarchyProvider;

  private final Provider<LoadParentHierarchy> loadParentHierarchyProvider;

  private final Provider<SetIssueParentTask> setIssueParentTaskProvider;

  private final Provider<RemoveIssueParent> removeIssueParentProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  /**
   * Stores the module and providers as given, without null checks; a null provider shows up only
   * as a NullPointerException when get() first dereferences it.
   */
  public IssueModule_ProvideIssueParentHierarchyFieldFactoryFactory(IssueModule module,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchy> fetchIssueHierarchyProvider,
      Provider<LoadParentHierarchy> loadParentHierarchyProvider,
      Provider<SetIssueParentTask> setIssueParentTaskProvider,
      Provider<RemoveIssueParent> removeIssueParentProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    this.module = module;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fetchIssueHierarchyProvider = fetchIssueHierarchyProvider;
    this.loadParentHierarchyProvider = loadParentHierarchyProvider;
    this.setIssueParentTaskProvider = setIssueParentTaskProvider;
    this.removeIssueParentProvider = removeIssueParentProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order, from
   * the io scheduler to the New Relic logger, before the module runs; if one throws, later
   * providers are not asked and the module is not called.
   */
  @Override
  public IssueParentHierarchyField.Factory get() {
    return 
        provideIssueParentHierarchyFieldFactory(module, ioSchedulerProvider.get(), mainSchedulerProvider.get(), fetchIssueHierarchyProvider.get(), loadParentHierarchyProvider.get(), setIssueParentTaskProvider.get(), removeIssueParentProvider.get(), errorDelegateProvider.get(), analyticsProvider.get(), newRelicLoggerProvider.get());
  }

  /**
   * Does the same as the constructor, taking the same ten arguments in the same order.
   */
  public static IssueModule_ProvideIssueParentHierarchyFieldFactoryFactory create(
      IssueModule module, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchIssueHierarchy> fetchIssueHierarchyProvider,
      Provider<LoadParentHierarchy> loadParentHierarchyProvider,
      Provider<SetIssueParentTask> setIssueParentTaskProvider,
      Provider<RemoveIssueParent> removeIssueParentProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    return new IssueModule_ProvideIssueParentHierarchyFieldFactoryFactory(module, ioSchedulerProvider, mainSchedulerProvider, fetchIssueHierarchyProvider, loadParentHierarchyProvider, setIssueParentTaskProvider, removeIssueParentProvider, errorDelegateProvider, analyticsProvider, newRelicLoggerProvider);
  }

  /**
   * Delegates to the module and rejects a null result: checkNotNullFromProvides throws a
   * NullPointerException instead of returning null, so get() never hands out null for this
   * binding.
   */
  public static IssueParentHierarchyField.Factory provideIssueParentHierarchyFieldFactory(
      IssueModule instance, Scheduler ioScheduler, Scheduler mainScheduler,
      FetchIssueHierarchy fetchIssueHierarchy, LoadParentHierarchy loadParentHierarchy,
      SetIssueParentTask setIssueParentTask, RemoveIssueParent removeIssueParent,
      ErrorDelegate errorDelegate, JiraUserEventTracker analytics,
      NewRelicLogger newRelicLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueParentHierarchyFieldFactory(ioScheduler, mainScheduler, fetchIssueHierarchy, loadParentHierarchy, setIssueParentTask, removeIssueParent, errorDelegate, analytics, newRelicLogger));
  }
}
