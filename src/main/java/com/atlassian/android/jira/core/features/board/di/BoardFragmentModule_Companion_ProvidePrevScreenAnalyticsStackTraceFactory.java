/*
 * Supplies the AnalyticStackTrace that describes the board as the previous screen.
 * BoardFragmentModule.Companion builds it from the injected BoardFragment. get() fetches the
 * fragment from its provider and passes it to the static provision method, which other wiring code
 * can also call directly without a Provider.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.board.presentation.BoardFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  /**
   * Queried on each get(), and this class never stores the fragment itself.
   */
  private final Provider<BoardFragment> fragmentProvider;

  public BoardFragmentModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory(
      Provider<BoardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return providePrevScreenAnalyticsStackTrace(fragmentProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory create(
      Provider<BoardFragment> fragmentProvider) {
    return new BoardFragmentModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace providePrevScreenAnalyticsStackTrace(BoardFragment fragment) {
    // A null result from the module throws here rather than reaching the injected field.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.providePrevScreenAnalyticsStackTrace(fragment));
  }
}
