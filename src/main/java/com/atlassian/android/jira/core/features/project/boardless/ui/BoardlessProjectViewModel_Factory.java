/*
 * Builds BoardlessProjectViewModel instances with assisted arguments. A filters repository, a
 * PreFetchIssue and two RxJava Schedulers come from providers, while the ProjectInfo and the
 * JiraUserEventTracker are given on each call. BoardlessProjectViewModel_Factory_Impl exposes this
 * class as BoardlessProjectViewModel.Factory, and every get() builds a new view model from fresh
 * provider values.
 */
package com.atlassian.android.jira.core.features.project.boardless.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Not a Dagger Factory, since get needs two caller arguments and cannot serve as a plain provider.
 */
public final class BoardlessProjectViewModel_Factory {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  /**
   * Both scheduler providers share the type Scheduler and are told apart here only by position, so
   * the io one must stay before the main one in the constructor and in create.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public BoardlessProjectViewModel_Factory(Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PreFetchIssue> fetchIssueProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * The tracker is a per-call argument here, not a provider; the fragment factory shows the
   * fragment receiving one, and it can pass it on.
   */
  public BoardlessProjectViewModel get(ProjectInfo projectInfo, JiraUserEventTracker tracker) {
    return newInstance(filtersRepositoryProvider.get(), fetchIssueProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), projectInfo, tracker);
  }

  public static BoardlessProjectViewModel_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<PreFetchIssue> fetchIssueProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BoardlessProjectViewModel_Factory(filtersRepositoryProvider, fetchIssueProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Parameter order, with ioScheduler before mainScheduler, must match the
   * BoardlessProjectViewModel constructor, since swapping two Scheduler arguments would still
   * compile.
   */
  public static BoardlessProjectViewModel newInstance(FiltersRepository filtersRepository,
      PreFetchIssue fetchIssue, Scheduler ioScheduler, Scheduler mainScheduler,
      ProjectInfo projectInfo, JiraUserEventTracker tracker) {
    return new BoardlessProjectViewModel(filtersRepository, fetchIssue, ioScheduler, mainScheduler, projectInfo, tracker);
  }
}
