/*
 * Constructs CreateColumnViewModel objects from six providers: the board's shared State LiveData,
 * a CreateColumn, an I/O scheduler, a main scheduler, a BoardTracker and the board EventLiveData.
 * The providers are stored by the constructor or create and resolved only when get runs, each once
 * per call. newInstance then passes the results to the view model's constructor in that fixed
 * order.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.features.board.columnmanagement.create.domain.CreateColumn;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface.Event;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateColumnViewModel_Factory implements Factory<CreateColumnViewModel> {
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<CreateColumn> createColumnProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>, so the compiler cannot tell them
   * apart. Only their position in the constructor and create decides which one reaches the
   * ioScheduler parameter, and swapped arguments would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<EventLiveData<Event>> boardEventsProvider;

  public CreateColumnViewModel_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<CreateColumn> createColumnProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<BoardTracker> trackerProvider,
      Provider<EventLiveData<Event>> boardEventsProvider) {
    this.stateProvider = stateProvider;
    this.createColumnProvider = createColumnProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.trackerProvider = trackerProvider;
    this.boardEventsProvider = boardEventsProvider;
  }

  @Override
  public CreateColumnViewModel get() {
    // Every call yields a new view model. The third and fourth values are the I/O and main
    // schedulers, matching ioScheduler and mainScheduler in newInstance.
    return newInstance(stateProvider.get(), createColumnProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), trackerProvider.get(), boardEventsProvider.get());
  }

  public static CreateColumnViewModel_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<CreateColumn> createColumnProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<BoardTracker> trackerProvider,
      Provider<EventLiveData<Event>> boardEventsProvider) {
    // Like the constructor, this keeps the argument order state, createColumn, io, main, tracker,
    // events; a caller passing the schedulers in reverse would silently swap them.
    return new CreateColumnViewModel_Factory(stateProvider, createColumnProvider, ioSchedulerProvider, mainSchedulerProvider, trackerProvider, boardEventsProvider);
  }

  /**
   * Builds the view model directly from resolved values. The two Scheduler parameters are again
   * told apart only by position, so a direct caller must pass the I/O scheduler before the main
   * one.
   */
  public static CreateColumnViewModel newInstance(MutableLiveData<State> state,
      CreateColumn createColumn, Scheduler ioScheduler, Scheduler mainScheduler,
      BoardTracker tracker, EventLiveData<Event> boardEvents) {
    return new CreateColumnViewModel(state, createColumn, ioScheduler, mainScheduler, tracker, boardEvents);
  }
}
