/*
 * Builds PvsViewModel instances for Dagger from thirteen providers. They cover board and
 * project-info use cases, view selection, two RxJava schedulers, board info, error logging,
 * analytics tracking, app interaction data and an integer parent key. create stores the providers.
 * get reads each one once, in constructor order, and forwards the values to newInstance, which
 * calls the PvsViewModel constructor. Each get call yields a new view model.
 */
package com.atlassian.android.jira.core.features.pvs.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import com.atlassian.android.jira.core.features.pvs.domain.FetchBoard;
import com.atlassian.android.jira.core.features.pvs.domain.FetchProjectInfo;
import com.atlassian.android.jira.core.features.pvs.domain.ObserveBoardUpdates;
import com.atlassian.android.jira.core.features.pvs.domain.ObserveProjectInfo;
import com.atlassian.android.jira.core.features.pvs.domain.ProjectViewSelection;
import com.atlassian.android.jira.core.features.pvs.domain.SelectProjectView;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PvsViewModel_Factory implements Factory<PvsViewModel> {
  private final Provider<ObserveBoardUpdates> observeBoardUpdatesProvider;

  private final Provider<FetchBoard> fetchBoardProvider;

  private final Provider<ObserveProjectInfo> observeProjectInfoProvider;

  private final Provider<FetchProjectInfo> fetchProjectInfoProvider;

  /**
   * Selecting a view and reading the current selection are injected as two separate dependencies,
   * each read once per get call.
   */
  private final Provider<SelectProjectView> selectProjectViewProvider;

  private final Provider<ProjectViewSelection> projectViewSelectionProvider;

  /**
   * The two Scheduler providers share one type and are told apart only by position: the first is
   * passed as ioScheduler, the second as mainScheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Read at get time like the other providers, so each view model gets whatever BoardInfo the
   * provider returns at that moment.
   */
  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  private final Provider<JiraUserEventTracker> userEventTrackerProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  /**
   * Declared as Provider<Integer> because providers hold objects. The value is unboxed to int when
   * passed to newInstance, so a null from this provider throws NullPointerException.
   */
  private final Provider<Integer> parentKeyProvider;

  public PvsViewModel_Factory(
      Provider<ObserveBoardUpdates> observeBoardUpdatesProvider,
      Provider<FetchBoard> fetchBoardProvider,
      Provider<ObserveProjectInfo> observeProjectInfoProvider,
      Provider<FetchProjectInfo> fetchProjectInfoProvider,
      Provider<SelectProjectView> selectProjectViewProvider,
      Provider<ProjectViewSelection> projectViewSelectionProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Integer> parentKeyProvider) {
    this.observeBoardUpdatesProvider = observeBoardUpdatesProvider;
    this.fetchBoardProvider = fetchBoardProvider;
    this.observeProjectInfoProvider = observeProjectInfoProvider;
    this.fetchProjectInfoProvider = fetchProjectInfoProvider;
    this.selectProjectViewProvider = selectProjectViewProvider;
    this.projectViewSelectionProvider = projectViewSelectionProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.boardInfoProvider = boardInfoProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.userEventTrackerProvider = userEventTrackerProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.parentKeyProvider = parentKeyProvider;
  }

  /**
   * Arguments must keep the constructor's order. ioScheduler and mainScheduler have the same type,
   * so swapping them would still compile, and the view model would run each role's work on the
   * other scheduler.
   */
  @Override
  public PvsViewModel get() {
    return newInstance(observeBoardUpdatesProvider.get(), fetchBoardProvider.get(), observeProjectInfoProvider.get(), fetchProjectInfoProvider.get(), selectProjectViewProvider.get(), projectViewSelectionProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), boardInfoProvider.get(), errorEventLoggerProvider.get(), userEventTrackerProvider.get(), appInteractionRepositoryProvider.get(), parentKeyProvider.get());
  }

  /**
   * Only stores the thirteen providers and reads none of them, so no dependency is created until
   * get is called.
   */
  public static PvsViewModel_Factory create(Provider<ObserveBoardUpdates> observeBoardUpdatesProvider,
      Provider<FetchBoard> fetchBoardProvider,
      Provider<ObserveProjectInfo> observeProjectInfoProvider,
      Provider<FetchProjectInfo> fetchProjectInfoProvider,
      Provider<SelectProjectView> selectProjectViewProvider,
      Provider<ProjectViewSelection> projectViewSelectionProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<JiraUserEventTracker> userEventTrackerProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<Integer> parentKeyProvider) {
    return new PvsViewModel_Factory(observeBoardUpdatesProvider, fetchBoardProvider, observeProjectInfoProvider, fetchProjectInfoProvider, selectProjectViewProvider, projectViewSelectionProvider, ioSchedulerProvider, mainSchedulerProvider, boardInfoProvider, errorEventLoggerProvider, userEventTrackerProvider, appInteractionRepositoryProvider, parentKeyProvider);
  }

  /**
   * parentKey is a primitive int here, so callers passing values directly cannot pass null. For
   * example, get passes parentKeyProvider.get(), and Java unboxes an Integer 42 to 42 before the
   * constructor runs.
   */
  public static PvsViewModel newInstance(ObserveBoardUpdates observeBoardUpdates,
      FetchBoard fetchBoard, ObserveProjectInfo observeProjectInfo,
      FetchProjectInfo fetchProjectInfo, SelectProjectView selectProjectView,
      ProjectViewSelection projectViewSelection, Scheduler ioScheduler, Scheduler mainScheduler,
      BoardInfo boardInfo, ErrorEventLogger errorEventLogger,
      JiraUserEventTracker userEventTracker, AppInteractionRepository appInteractionRepository,
      int parentKey) {
    return new PvsViewModel(observeBoardUpdates, fetchBoard, observeProjectInfo, fetchProjectInfo, selectProjectView, projectViewSelection, ioScheduler, mainScheduler, boardInfo, errorEventLogger, userEventTracker, appInteractionRepository, parentKey);
  }
}
