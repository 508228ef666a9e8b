/*
 * Supplies NextGenBoardMediaSetting to Dagger by resolving five dependencies: the board media
 * repository, an IO scheduler, the board's BoardInfo, a logger and a board tracker. get() asks
 * each provider once, in that order, and passes the values to newInstance, the one place here that
 * calls the constructor. BoardMediaSettingFactory_Factory takes this type only as a Provider, so
 * the work here can wait until that provider is called.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NextGenBoardMediaSetting_Factory implements Factory<NextGenBoardMediaSetting> {
  private final Provider<BoardMediaRepository> repositoryProvider;

  /**
   * The type is plain Scheduler; the IO role comes only from which provider is wired into this
   * slot.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<BoardTracker> boardTrackerProvider;

  public NextGenBoardMediaSetting_Factory(Provider<BoardMediaRepository> repositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<BoardInfo> boardInfoProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.boardInfoProvider = boardInfoProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.boardTrackerProvider = boardTrackerProvider;
  }

  @Override
  public NextGenBoardMediaSetting get() {
    // A throwing provider stops construction before the later providers are asked.
    return newInstance(repositoryProvider.get(), ioSchedulerProvider.get(), boardInfoProvider.get(), newRelicLoggerProvider.get(), boardTrackerProvider.get());
  }

  public static NextGenBoardMediaSetting_Factory create(
      Provider<BoardMediaRepository> repositoryProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<BoardTracker> boardTrackerProvider) {
    return new NextGenBoardMediaSetting_Factory(repositoryProvider, ioSchedulerProvider, boardInfoProvider, newRelicLoggerProvider, boardTrackerProvider);
  }

  /**
   * Argument order follows the NextGenBoardMediaSetting constructor: the repository and scheduler
   * come first, the tracker last.
   */
  public static NextGenBoardMediaSetting newInstance(BoardMediaRepository repository,
      Scheduler ioScheduler, BoardInfo boardInfo, NewRelicLogger newRelicLogger,
      BoardTracker boardTracker) {
    return new NextGenBoardMediaSetting(repository, ioScheduler, boardInfo, newRelicLogger, boardTracker);
  }
}
