/*
 * Assembles a DragAndDropViewModel from nine injected collaborators: board state and event
 * LiveData, a tracker, the use cases that fetch transition options and transition an issue, two
 * RxJava schedulers, a NewRelicLogger and an EnvironmentProvider. create and the constructor only
 * store the providers. Each get call resolves all of them and hands the values to newInstance,
 * which calls the view model constructor in the same parameter order. The class builds nothing
 * until get is called, and it keeps no state of its own between calls.
 */
package com.atlassian.android.jira.core.features.board.draganddrop;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.board.domain.GetTransitionOptions;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.domain.TransitionIssue;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DragAndDropViewModel_Factory implements Factory<DragAndDropViewModel> {
  /**
   * The state LiveData comes from a provider and is not created here, so whether several view
   * models write to one State holder is decided by that binding's scope.
   */
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<GetTransitionOptions> getTransitionOptionsProvider;

  private final Provider<TransitionIssue> transitionIssueProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider have the same type, so only their position tells
   * them apart. Swapping them in the constructor, create, get or newInstance would still compile
   * but would run work on the wrong scheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  public DragAndDropViewModel_Factory(Provider<MutableLiveData<State>> stateProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<GetTransitionOptions> getTransitionOptionsProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    this.stateProvider = stateProvider;
    this.eventsProvider = eventsProvider;
    this.trackerProvider = trackerProvider;
    this.getTransitionOptionsProvider = getTransitionOptionsProvider;
    this.transitionIssueProvider = transitionIssueProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public DragAndDropViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in constructor
    // order. If one of them throws, the providers after it are never queried and no view model is
    // built.
    return newInstance(stateProvider.get(), eventsProvider.get(), trackerProvider.get(), getTransitionOptionsProvider.get(), transitionIssueProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), newRelicLoggerProvider.get(), environmentProvider.get());
  }

  public static DragAndDropViewModel_Factory create(
      Provider<MutableLiveData<State>> stateProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<BoardTracker> trackerProvider,
      Provider<GetTransitionOptions> getTransitionOptionsProvider,
      Provider<TransitionIssue> transitionIssueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    return new DragAndDropViewModel_Factory(stateProvider, eventsProvider, trackerProvider, getTransitionOptionsProvider, transitionIssueProvider, ioSchedulerProvider, mainSchedulerProvider, newRelicLoggerProvider, environmentProvider);
  }

  /**
   * This static path takes values that are already resolved. Its parameter order must match
   * DragAndDropViewModel's constructor exactly, because the two Scheduler parameters cannot be
   * told apart by type.
   */
  public static DragAndDropViewModel newInstance(MutableLiveData<State> state,
      EventLiveData<BoardViewModelInterface.Event> events, BoardTracker tracker,
      GetTransitionOptions getTransitionOptions, TransitionIssue transitionIssue,
      Scheduler ioScheduler, Scheduler mainScheduler, NewRelicLogger newRelicLogger,
      EnvironmentProvider environmentProvider) {
    return new DragAndDropViewModel(state, events, tracker, getTransitionOptions, transitionIssue, ioScheduler, mainScheduler, newRelicLogger, environmentProvider);
  }
}
