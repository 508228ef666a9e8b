/*
 * Supplies IssueEditorImpl instances for Dagger from nine held providers: an account, two
 * schedulers, an event stream, issue-creation and board-loading use cases, a mutable board state
 * holder, a tracker and a logger. The constructor and create() only store the providers; nothing
 * is resolved until get() runs. get() then resolves each provider once, in declaration order, and
 * hands the values to newInstance, which is the only place in this class that calls the
 * IssueEditorImpl constructor.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.board.domain.CreateIssue;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.board.presentation.BoardViewModelInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class IssueEditorImpl_Factory implements Factory<IssueEditorImpl> {
  private final Provider<Account> accountProvider;

  /**
   * Two providers share the Scheduler type, so only their argument position, io before main, tells
   * them apart; swapping them in any call here would still compile but pass the schedulers in the
   * wrong roles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider;

  private final Provider<CreateIssue> createIssueProvider;

  private final Provider<LoadBoard> loadBoardProvider;

  /**
   * The state holder is resolved at get() time and passed in directly, so the editor receives
   * whatever MutableLiveData instance the provider returns for that call.
   */
  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<BoardTracker> trackerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  public IssueEditorImpl_Factory(Provider<Account> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<CreateIssue> createIssueProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<BoardTracker> trackerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    this.accountProvider = accountProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.eventsProvider = eventsProvider;
    this.createIssueProvider = createIssueProvider;
    this.loadBoardProvider = loadBoardProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
  }

  @Override
  public IssueEditorImpl get() {
    // Values are fetched in declaration order; a provider that throws stops construction, and the
    // later providers are not asked.
    return newInstance(accountProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), eventsProvider.get(), createIssueProvider.get(), loadBoardProvider.get(), stateProvider.get(), trackerProvider.get(), newRelicLoggerProvider.get());
  }

  public static IssueEditorImpl_Factory create(Provider<Account> accountProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<CreateIssue> createIssueProvider, Provider<LoadBoard> loadBoardProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<BoardTracker> trackerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider) {
    return new IssueEditorImpl_Factory(accountProvider, ioSchedulerProvider, mainSchedulerProvider, eventsProvider, createIssueProvider, loadBoardProvider, stateProvider, trackerProvider, newRelicLoggerProvider);
  }

  /**
   * Parameter order must match the IssueEditorImpl constructor exactly; this method also lets
   * callers build an editor from ready values without any providers.
   */
  public static IssueEditorImpl newInstance(Account account, Scheduler ioScheduler,
      Scheduler mainScheduler, EventLiveData<BoardViewModelInterface.Event> events,
      CreateIssue createIssue, LoadBoard loadBoard, MutableLiveData<State> state,
      BoardTracker tracker, NewRelicLogger newRelicLogger) {
    return new IssueEditorImpl(account, ioScheduler, mainScheduler, events, createIssue, loadBoard, state, tracker, newRelicLogger);
  }
}
