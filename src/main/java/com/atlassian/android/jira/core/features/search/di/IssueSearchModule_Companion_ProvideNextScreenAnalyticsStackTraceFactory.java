/*
 * Supplies the analytics stack trace for the screen opened from issue search, built from the trace
 * of the screen before it. get pulls the previous trace from its provider and passes it to the
 * companion module method through the static helper, which rejects a null result.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<AnalyticStackTrace> fromPrevScreenProvider;

  public IssueSearchModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    this.fromPrevScreenProvider = fromPrevScreenProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return provideNextScreenAnalyticsStackTrace(fromPrevScreenProvider.get());
  }

  public static IssueSearchModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory create(
      Provider<AnalyticStackTrace> fromPrevScreenProvider) {
    return new IssueSearchModule_Companion_ProvideNextScreenAnalyticsStackTraceFactory(fromPrevScreenProvider);
  }

  public static AnalyticStackTrace provideNextScreenAnalyticsStackTrace(
      AnalyticStackTrace prevTrace) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null trace from this factory.
    return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.provideNextScreenAnalyticsStackTrace(prevTrace));
  }
}
