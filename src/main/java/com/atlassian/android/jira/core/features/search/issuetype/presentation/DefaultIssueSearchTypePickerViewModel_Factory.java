/*
 * Builds DefaultIssueSearchTypePickerViewModel objects for Dagger from five Providers captured at
 * construction. get() resolves every Provider and passes the results to newInstance, which
 * forwards them unchanged to the view model constructor. The order is project issue repository,
 * issue types store, backlog filter tracker, then the main and io Schedulers. create() wraps the
 * constructor, and newInstance serves callers that already hold the values.
 */
package com.atlassian.android.jira.core.features.search.issuetype.presentation;

import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository;
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.IssueTypesStore;
import com.atlassian.android.jira.core.features.search.BacklogFilterTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultIssueSearchTypePickerViewModel_Factory implements Factory<DefaultIssueSearchTypePickerViewModel> {
  private final Provider<ProjectIssueRepository> projectIssueRepositoryProvider;

  private final Provider<IssueTypesStore> issueTypesStoreProvider;

  private final Provider<BacklogFilterTracker> backlogFilterTrackerProvider;

  /**
   * Both schedulers have the rx Scheduler type, so only their position tells them apart: the main
   * one goes fourth and the io one fifth in every call below.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultIssueSearchTypePickerViewModel_Factory(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<IssueTypesStore> issueTypesStoreProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.projectIssueRepositoryProvider = projectIssueRepositoryProvider;
    this.issueTypesStoreProvider = issueTypesStoreProvider;
    this.backlogFilterTrackerProvider = backlogFilterTrackerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultIssueSearchTypePickerViewModel get() {
    // Nothing is cached here; each get() queries all five Providers again, so every view model
    // gets whatever instances those bindings return.
    return newInstance(projectIssueRepositoryProvider.get(), issueTypesStoreProvider.get(),
        backlogFilterTrackerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultIssueSearchTypePickerViewModel_Factory create(
      Provider<ProjectIssueRepository> projectIssueRepositoryProvider,
      Provider<IssueTypesStore> issueTypesStoreProvider,
      Provider<BacklogFilterTracker> backlogFilterTrackerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultIssueSearchTypePickerViewModel_Factory(projectIssueRepositoryProvider, issueTypesStoreProvider, backlogFilterTrackerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Swapping the two Scheduler arguments still compiles, so keep this order in step with the
   * constructor.
   */
  public static DefaultIssueSearchTypePickerViewModel newInstance(
      ProjectIssueRepository projectIssueRepository, IssueTypesStore issueTypesStore,
      BacklogFilterTracker backlogFilterTracker, Scheduler mainScheduler, Scheduler ioScheduler) {
    return new DefaultIssueSearchTypePickerViewModel(projectIssueRepository, issueTypesStore, backlogFilterTracker, mainScheduler, ioScheduler);
  }
}
