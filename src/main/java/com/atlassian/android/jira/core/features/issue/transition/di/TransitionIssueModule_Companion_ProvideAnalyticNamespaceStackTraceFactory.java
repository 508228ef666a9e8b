/*
 * Supplies the AnalyticStackTrace for the transition screen by passing the
 * TransitionScreenFragment, resolved at request time, to the companion provider method of
 * TransitionIssueModule. The static provideAnalyticNamespaceStackTrace does the call and rejects a
 * null result, so it can also be used directly with a fragment in hand.
 */
package com.atlassian.android.jira.core.features.issue.transition.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransitionIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<TransitionScreenFragment> fragmentProvider;

  public TransitionIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(
      Provider<TransitionScreenFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * The fragment is resolved only when the stack trace is requested, so the provider must be able
   * to supply it at that point.
   */
  @Override
  public AnalyticStackTrace get() {
    return provideAnalyticNamespaceStackTrace(fragmentProvider.get());
  }

  public static TransitionIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory create(
      Provider<TransitionScreenFragment> fragmentProvider) {
    return new TransitionIssueModule_Companion_ProvideAnalyticNamespaceStackTraceFactory(fragmentProvider);
  }

  public static AnalyticStackTrace provideAnalyticNamespaceStackTrace(
      TransitionScreenFragment fragment) {
    // Calls through Companion, so no module instance is needed; a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(TransitionIssueModule.Companion.provideAnalyticNamespaceStackTrace(fragment));
  }
}
