/*
 * Supplies the analytics stack trace for the issue search screen itself, derived from the
 * IssueSearchFragment. Each get asks the fragment provider for the fragment and hands it to the
 * companion module method. The static helper lets a caller that already holds the fragment build
 * the trace without a provider.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<IssueSearchFragment> fragmentProvider;

  public IssueSearchModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory(
      Provider<IssueSearchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    return providePrevScreenAnalyticsStackTrace(fragmentProvider.get());
  }

  public static IssueSearchModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory create(
      Provider<IssueSearchFragment> fragmentProvider) {
    return new IssueSearchModule_Companion_ProvidePrevScreenAnalyticsStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace providePrevScreenAnalyticsStackTrace(
      IssueSearchFragment fragment) {
    // A null from the module method becomes a NullPointerException here rather than a null trace
    // handed further down.
    return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.providePrevScreenAnalyticsStackTrace(fragment));
  }
}
