/*
 * Builds BoardSearchViewModel instances from six providers. get() asks each provider for a value
 * and passes them in constructor order to newInstance, which calls the view model's constructor.
 * create pairs the providers into a new factory.
 */
package com.atlassian.android.jira.core.features.board.search;

import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class BoardSearchViewModel_Factory implements Factory<BoardSearchViewModel> {
  private final Provider<SearchBoards> searchBoardsProvider;

  private final Provider<QueryDebouncer> queryDebouncerProvider;

  private final Provider<BoardTracker> trackerProvider;

  /**
   * The I/O and main schedulers share the type Scheduler, so only their position tells them apart.
   * Swapping the two providers in the constructor or in create would still compile and hand the
   * view model the wrong schedulers.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Supplies the BoardInfo that the view model receives as its boardDescription argument.
   */
  private final Provider<BoardInfo> boardDescriptionProvider;

  public BoardSearchViewModel_Factory(Provider<SearchBoards> searchBoardsProvider,
      Provider<QueryDebouncer> queryDebouncerProvider, Provider<BoardTracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<BoardInfo> boardDescriptionProvider) {
    this.searchBoardsProvider = searchBoardsProvider;
    this.queryDebouncerProvider = queryDebouncerProvider;
    this.trackerProvider = trackerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.boardDescriptionProvider = boardDescriptionProvider;
  }

  @Override
  public BoardSearchViewModel get() {
    // Each get() fetches new values from all six providers, in the same order as the newInstance
    // parameters.
    return newInstance(searchBoardsProvider.get(), queryDebouncerProvider.get(), trackerProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), boardDescriptionProvider.get());
  }

  public static BoardSearchViewModel_Factory create(Provider<SearchBoards> searchBoardsProvider,
      Provider<QueryDebouncer> queryDebouncerProvider, Provider<BoardTracker> trackerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<BoardInfo> boardDescriptionProvider) {
    return new BoardSearchViewModel_Factory(searchBoardsProvider, queryDebouncerProvider, trackerProvider, ioSchedulerProvider, mainSchedulerProvider, boardDescriptionProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static BoardSearchViewModel newInstance(SearchBoards searchBoards,
      QueryDebouncer queryDebouncer, BoardTracker tracker, Scheduler ioScheduler,
      Scheduler mainScheduler, BoardInfo boardDescription) {
    return new BoardSearchViewModel(searchBoards, queryDebouncer, tracker, ioScheduler, mainScheduler, boardDescription);
  }
}
