/*
 * Assembles a DeleteColumnViewModel for Dagger from six providers: the shared State live data, the
 * board tracker, the DeleteColumn and LoadBoard use cases, and a main and an io Scheduler. The
 * constructor and create() only store the providers, and nothing is resolved until get(). get()
 * pulls one value from each provider and forwards them to newInstance. newInstance is the single
 * place that calls the view-model constructor, so get() and direct callers build the view model
 * the same way.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.features.board.columnmanagement.delete.domain.DeleteColumn;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteColumnViewModel_Factory implements Factory<DeleteColumnViewModel> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<DeleteColumn> deleteColumnProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Both scheduler fields have the type Provider<Scheduler>, so only their position tells them
   * apart. Swapping them still compiles but hands the io scheduler to the slot meant for the main
   * one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public DeleteColumnViewModel_Factory(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<DeleteColumn> deleteColumnProvider,
      Provider<LoadBoard> loadBoardProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
    this.deleteColumnProvider = deleteColumnProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DeleteColumnViewModel get() {
    // Providers are read in constructor-argument order. Each read returns whatever instance that
    // binding supplies, new or shared.
    return newInstance(
        stateProvider.get(),
        trackerProvider.get(),
        deleteColumnProvider.get(),
        loadBoardProvider.get(),
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  public static DeleteColumnViewModel_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<DeleteColumn> deleteColumnProvider,
      Provider<LoadBoard> loadBoardProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DeleteColumnViewModel_Factory(
        stateProvider,
        trackerProvider,
        deleteColumnProvider,
        loadBoardProvider,
        mainSchedulerProvider,
        ioSchedulerProvider);
  }

  public static DeleteColumnViewModel newInstance(
      MutableLiveData<State> state,
      BoardTracker tracker,
      DeleteColumn deleteColumn,
      LoadBoard loadBoard,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    return new DeleteColumnViewModel(
        state, tracker, deleteColumn, loadBoard, mainScheduler, ioScheduler);
  }
}
