/*
 * Supplies the AnalyticStackTrace for the screen opened after the board.
 * BoardFragmentModule.Companion derives it from the trace that arrived from the previous screen.
 * Dagger calls get(), which resolves that previous-screen trace and hands it to the static
 * provision method.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  /**
   * Resolved again on every get(), because this factory keeps no trace of its own.
   */
  private final Provider<AnalyticStackTrace> fromPrevScreenProvider;

  public BoardFragmentModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    this.fromPrevScreenProvider = fromPrevScreenProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideNextScreenAnalyticsStackTrace(fromPrevScreenProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory create(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    return new BoardFragmentModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(fromPrevScreenProvider);
  }

  public static AnalyticStackTrace provideNextScreenAnalyticsStackTrace(AnalyticStackTrace fromPrevScreen) {
    // Throws if the module returns null, so a missing trace fails at injection time instead of
    // later in analytics code.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideNextScreenAnalyticsStackTrace(fromPrevScreen));
  }
}
