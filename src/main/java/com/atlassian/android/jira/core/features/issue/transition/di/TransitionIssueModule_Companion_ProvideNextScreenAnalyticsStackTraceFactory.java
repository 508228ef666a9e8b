/*
 * Supplies the AnalyticStackTrace for the screen after the transition screen by handing the
 * previous screen's AnalyticStackTrace to a companion provider method of TransitionIssueModule.
 * Both input and output are AnalyticStackTrace, so only the binding setup tells apart the trace
 * passed in from the one returned.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransitionIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  /**
   * Supplies the previous screen's trace, which is the only input to the derived one.
   */
  private final Provider<AnalyticStackTrace> fromPrevScreenProvider;

  public TransitionIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    this.fromPrevScreenProvider = fromPrevScreenProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideNextScreenAnalyticsStackTrace(fromPrevScreenProvider.get());
  }

  public static TransitionIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory create(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    return new TransitionIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(fromPrevScreenProvider);
  }

  public static AnalyticStackTrace provideNextScreenAnalyticsStackTrace(
      AnalyticStackTrace fromPrevScreen) {
    // A null result from the companion method throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.provideNextScreenAnalyticsStackTrace(fromPrevScreen));
  }
}
