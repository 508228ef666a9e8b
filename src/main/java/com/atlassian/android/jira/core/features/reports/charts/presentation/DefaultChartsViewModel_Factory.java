/*
 * Assembles DefaultChartsViewModel, which receives a tracker, board info, two RxJava schedulers,
 * three chart-fetching use cases, a board-update observer and an error delegate. The factory
 * stores one provider per dependency. get resolves all nine in a fixed order and passes them to
 * newInstance, which calls the view model constructor. create is the static entry point that
 * builds the factory from providers.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import com.atlassian.android.jira.core.features.reports.charts.burndown.FetchBurndownChartUseCase;
import com.atlassian.android.jira.core.features.reports.charts.cfd.FetchCfdChartUseCase;
import com.atlassian.android.jira.core.features.reports.charts.data.FetchVelocityChartUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultChartsViewModel_Factory implements Factory<DefaultChartsViewModel> {
  private final Provider<ChartsTracker> trackerProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider have the same type, Provider<Scheduler>, so the
   * compiler cannot catch them being swapped. Their positions in the constructor, in create and in
   * newInstance decide which scheduler the view model receives as io and which as main.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The three use-case providers are typed by the Fetch...UseCase types rather than the Default...
   * classes. The object each one returns is therefore chosen wherever the graph binds those types,
   * not in this factory.
   */
  private final Provider<FetchBurndownChartUseCase> fetchBurndownChartUseCaseProvider;

  private final Provider<FetchVelocityChartUseCase> fetchVelocityChartUseCaseProvider;

  private final Provider<FetchCfdChartUseCase> fetchCfdChartUseCaseProvider;

  private final Provider<ObserveReportsBoardUpdates> boardUpdatesProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  public DefaultChartsViewModel_Factory(
      Provider<ChartsTracker> trackerProvider,
      Provider<BoardInfo> boardInfoProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchBurndownChartUseCase> fetchBurndownChartUseCaseProvider,
      Provider<FetchVelocityChartUseCase> fetchVelocityChartUseCaseProvider,
      Provider<FetchCfdChartUseCase> fetchCfdChartUseCaseProvider,
      Provider<ObserveReportsBoardUpdates> boardUpdatesProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.trackerProvider = trackerProvider;
    this.boardInfoProvider = boardInfoProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fetchBurndownChartUseCaseProvider = fetchBurndownChartUseCaseProvider;
    this.fetchVelocityChartUseCaseProvider = fetchVelocityChartUseCaseProvider;
    this.fetchCfdChartUseCaseProvider = fetchCfdChartUseCaseProvider;
    this.boardUpdatesProvider = boardUpdatesProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  /**
   * Every call resolves all nine providers, in the same order as the constructor parameters, and
   * builds a new view model. Nothing is memoised in this factory.
   */
  @Override
  public DefaultChartsViewModel get() {
    return newInstance(trackerProvider.get(), boardInfoProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), fetchBurndownChartUseCaseProvider.get(), fetchVelocityChartUseCaseProvider.get(), fetchCfdChartUseCaseProvider.get(), boardUpdatesProvider.get(), errorDelegateProvider.get());
  }

  public static DefaultChartsViewModel_Factory create(Provider<ChartsTracker> trackerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<FetchBurndownChartUseCase> fetchBurndownChartUseCaseProvider,
      Provider<FetchVelocityChartUseCase> fetchVelocityChartUseCaseProvider,
      Provider<FetchCfdChartUseCase> fetchCfdChartUseCaseProvider,
      Provider<ObserveReportsBoardUpdates> boardUpdatesProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new DefaultChartsViewModel_Factory(trackerProvider, boardInfoProvider, ioSchedulerProvider, mainSchedulerProvider, fetchBurndownChartUseCaseProvider, fetchVelocityChartUseCaseProvider, fetchCfdChartUseCaseProvider, boardUpdatesProvider, errorDelegateProvider);
  }

  /**
   * The mapping is by position: the third argument goes to the view model's ioScheduler and the
   * fourth to mainScheduler. Callers outside Dagger must pass them in that order.
   */
  public static DefaultChartsViewModel newInstance(ChartsTracker tracker, BoardInfo boardInfo,
      Scheduler ioScheduler, Scheduler mainScheduler,
      FetchBurndownChartUseCase fetchBurndownChartUseCase,
      FetchVelocityChartUseCase fetchVelocityChartUseCase,
      FetchCfdChartUseCase fetchCfdChartUseCase, ObserveReportsBoardUpdates boardUpdates,
      ErrorDelegate errorDelegate) {
    return new DefaultChartsViewModel(tracker, boardInfo, ioScheduler, mainScheduler, fetchBurndownChartUseCase, fetchVelocityChartUseCase, fetchCfdChartUseCase, boardUpdates, errorDelegate);
  }
}
