/*
 * Yields the ChartsTracker made by ReportsFragmentModule.Companion.provideChartsTracker from a
 * BoardInfo and a JiraUserEventTracker. The BoardInfo is read from its provider on every get(),
 * and this package also holds a factory that derives a BoardInfo from the ReportsFragment. The
 * static provideChartsTracker accepts both objects directly and throws NullPointerException if the
 * module returns null.
 */
package com.atlassian.android.jira.core.features.reports.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;
import com.atlassian.android.jira.core.features.reports.charts.presentation.ChartsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportsFragmentModule_Companion_ProvideChartsTrackerFactory implements Factory<ChartsTracker> {
  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  public ReportsFragmentModule_Companion_ProvideChartsTrackerFactory(
      Provider<BoardInfo> boardInfoProvider, Provider<JiraUserEventTracker> trackerProvider) {
    this.boardInfoProvider = boardInfoProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChartsTracker get() {
    // Board info is resolved before the event tracker, following left-to-right argument
    // evaluation.
    return provideChartsTracker(boardInfoProvider.get(), trackerProvider.get());
  }

  public static ReportsFragmentModule_Companion_ProvideChartsTrackerFactory create(
      Provider<BoardInfo> boardInfoProvider, Provider<JiraUserEventTracker> trackerProvider) {
    return new ReportsFragmentModule_Companion_ProvideChartsTrackerFactory(boardInfoProvider, trackerProvider);
  }

  public static ChartsTracker provideChartsTracker(BoardInfo boardInfo,
      JiraUserEventTracker tracker) {
    return Preconditions.checkNotNullFromProvides(ReportsFragmentModule.Companion.provideChartsTracker(boardInfo, tracker));
  }
}
