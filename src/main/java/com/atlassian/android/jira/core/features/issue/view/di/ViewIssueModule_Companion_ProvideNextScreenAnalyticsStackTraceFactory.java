/*
 * Turns the previous screen's AnalyticStackTrace into the one handed on to the next screen. It
 * resolves the incoming trace from its provider and passes it through
 * ViewIssueModule.Companion.provideNextScreenAnalyticsStackTrace.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<AnalyticStackTrace> fromPrevScreenProvider;

  public ViewIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    this.fromPrevScreenProvider = fromPrevScreenProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    // The incoming trace is fetched anew on every get, so the output depends on whatever the bound
    // provider yields at that moment.
    return provideNextScreenAnalyticsStackTrace(fromPrevScreenProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory create(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    return new ViewIssueModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(fromPrevScreenProvider);
  }

  public static AnalyticStackTrace provideNextScreenAnalyticsStackTrace(
      AnalyticStackTrace fromPrevScreen) {
    // A null result from the Companion method raises a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideNextScreenAnalyticsStackTrace(fromPrevScreen));
  }
}
