/*
 * Builds ReorderColumnViewModelImpl objects for Dagger from seven Providers. Compared with the
 * rename view model factory, it also takes an EventLiveData of board view model events, placed
 * between the tracker and the schedulers. get() resolves every provider in parameter order and
 * forwards the values to newInstance, which calls the constructor. Nothing is cached, so each
 * get() gives a new view model.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain.ReorderColumn;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ReorderColumnViewModelImpl_Factory implements Factory<ReorderColumnViewModelImpl> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<ReorderColumn> reorderColumnProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<BoardTracker> trackerProvider;

  /**
   * Event channel typed by BoardViewModelInterface.Event, handed to the view model next to the
   * State LiveData.
   */
  private final Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider;

  /**
   * Both schedulers have type Scheduler, with main before io here and in the constructor, so a
   * swap would not be caught by the compiler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public ReorderColumnViewModelImpl_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<ReorderColumn> reorderColumnProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    // Each field only stores its provider; no provider is called until get() runs.
    this.stateProvider = stateProvider;
    this.reorderColumnProvider = reorderColumnProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.trackerProvider = trackerProvider;
    this.eventsProvider = eventsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public ReorderColumnViewModelImpl get() {
    // Seven provider lookups in a row, each placed where the constructor expects it.
    return newInstance(stateProvider.get(), reorderColumnProvider.get(), loadBoardProvider.get(), trackerProvider.get(), eventsProvider.get(), mainSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static ReorderColumnViewModelImpl_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<ReorderColumn> reorderColumnProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new ReorderColumnViewModelImpl_Factory(stateProvider, reorderColumnProvider, loadBoardProvider, trackerProvider, eventsProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  /**
   * Direct construction path used by get(). Callers that already hold all seven dependencies can
   * call it without any providers.
   */
  public static ReorderColumnViewModelImpl newInstance(MutableLiveData<State> state,
      ReorderColumn reorderColumn, LoadBoard loadBoard, BoardTracker tracker,
      EventLiveData<BoardViewModelInterface.Event> events, Scheduler mainScheduler,
      Scheduler ioScheduler) {
    return new ReorderColumnViewModelImpl(state, reorderColumn, loadBoard, tracker, events, mainScheduler, ioScheduler);
  }
}
