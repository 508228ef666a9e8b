/*
 * Builds BacklogCompleteSprintViewModel instances from five providers. The factory only stores the
 * providers; each get() call pulls one value from every provider and passes them, in constructor
 * order, to newInstance. create and the public constructor take the same arguments in the same
 * order. newInstance can also build the view model on its own from ready values, with no providers
 * involved.
 */
package com.atlassian.android.jira.core.features.backlog.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class BacklogCompleteSprintViewModel_Factory
    implements Factory<BacklogCompleteSprintViewModel> {
  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<BacklogRepository> backlogRepositoryProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * Two providers share the Scheduler type and are told apart only by position, so the io one must
   * stay fourth and the main one fifth in every argument list; swapping them would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public BacklogCompleteSprintViewModel_Factory(Provider<BoardInfo> boardInfoProvider,
      Provider<BacklogRepository> backlogRepositoryProvider, Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.boardInfoProvider = boardInfoProvider;
    this.backlogRepositoryProvider = backlogRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public BacklogCompleteSprintViewModel get() {
    // Nothing is cached here: each call asks every provider again, so whether callers share one
    // view model depends on the providers passed in.
    return newInstance(boardInfoProvider.get(), backlogRepositoryProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static BacklogCompleteSprintViewModel_Factory create(
      Provider<BoardInfo> boardInfoProvider,
      Provider<BacklogRepository> backlogRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BacklogCompleteSprintViewModel_Factory(boardInfoProvider, backlogRepositoryProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static BacklogCompleteSprintViewModel newInstance(BoardInfo boardInfo,
      BacklogRepository backlogRepository, JiraUserEventTracker analytics, Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new BacklogCompleteSprintViewModel(boardInfo, backlogRepository, analytics, ioScheduler, mainScheduler);
  }
}
