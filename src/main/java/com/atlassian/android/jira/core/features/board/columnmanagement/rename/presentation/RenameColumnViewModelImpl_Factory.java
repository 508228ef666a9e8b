/*
 * Builds RenameColumnViewModelImpl objects for Dagger from six Providers: the board State
 * LiveData, the rename use case, the board loader, the tracker and two rx Schedulers. get()
 * resolves every provider in constructor order and passes the results to newInstance, which calls
 * the constructor. Nothing is cached here, so whether instances are shared depends only on what
 * each provider returns.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.features.board.columnmanagement.rename.domain.RenameColumn;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RenameColumnViewModelImpl_Factory implements Factory<RenameColumnViewModelImpl> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<RenameColumn> renameColumnProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<BoardTracker> trackerProvider;

  /**
   * The main and IO schedulers share one type, so only argument position tells them apart. The
   * order here, main then io, must match the constructor in every call below.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public RenameColumnViewModelImpl_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<RenameColumn> renameColumnProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.stateProvider = stateProvider;
    this.renameColumnProvider = renameColumnProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.trackerProvider = trackerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public RenameColumnViewModelImpl get() {
    // Each get() calls all six providers again, in the same order as the parameters of
    // newInstance.
    return newInstance(stateProvider.get(), renameColumnProvider.get(), loadBoardProvider.get(), trackerProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static RenameColumnViewModelImpl_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<RenameColumn> renameColumnProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new RenameColumnViewModelImpl_Factory(stateProvider, renameColumnProvider, loadBoardProvider, trackerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Static entry point that skips the providers, for callers that already hold the dependencies.
   * Swapping mainScheduler and ioScheduler here would still compile.
   */
  public static RenameColumnViewModelImpl newInstance(MutableLiveData<State> state,
      RenameColumn renameColumn, LoadBoard loadBoard, BoardTracker tracker,
      Scheduler mainScheduler, Scheduler ioScheduler) {
    return new RenameColumnViewModelImpl(state, renameColumn, loadBoard, tracker, mainScheduler, ioScheduler);
  }
}
