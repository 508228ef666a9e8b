/*
 * Assembles an UpdateColumnLimitViewModelImpl for Dagger from six providers: the shared State live
 * data, the UpdateColumnLimit and LoadBoard use cases, the board tracker, and a main and an io
 * Scheduler. Construction and create() only keep the providers. get() resolves each provider and
 * passes the values to newInstance, the one place the view-model constructor is called. The
 * argument order differs from the delete-column factory, with the tracker after the use cases, and
 * it must match this view model's constructor.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain.UpdateColumnLimit;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateColumnLimitViewModelImpl_Factory
    implements Factory<UpdateColumnLimitViewModelImpl> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<UpdateColumnLimit> updateColumnLimitProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * This field has the same type, Provider<Scheduler>, as mainSchedulerProvider, so only position
   * separates the two. Mixing them up causes no compile error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  public UpdateColumnLimitViewModelImpl_Factory(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<UpdateColumnLimit> updateColumnLimitProvider,
      Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.stateProvider = stateProvider;
    this.updateColumnLimitProvider = updateColumnLimitProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.trackerProvider = trackerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public UpdateColumnLimitViewModelImpl get() {
    // Resolution happens on every get(), in parameter order, so each view model receives the
    // instances its bindings yield at that call.
    return newInstance(
        stateProvider.get(),
        updateColumnLimitProvider.get(),
        loadBoardProvider.get(),
        trackerProvider.get(),
        mainSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  public static UpdateColumnLimitViewModelImpl_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<UpdateColumnLimit> updateColumnLimitProvider,
      Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new UpdateColumnLimitViewModelImpl_Factory(
        stateProvider,
        updateColumnLimitProvider,
        loadBoardProvider,
        trackerProvider,
        mainSchedulerProvider,
        ioSchedulerProvider);
  }

  public static UpdateColumnLimitViewModelImpl newInstance(
      MutableLiveData<State> state,
      UpdateColumnLimit updateColumnLimit,
      LoadBoard loadBoard,
      BoardTracker tracker,
      Scheduler mainScheduler,
      Scheduler ioScheduler) {
    return new UpdateColumnLimitViewModelImpl(
        state, updateColumnLimit, loadBoard, tracker, mainScheduler, ioScheduler);
  }
}
