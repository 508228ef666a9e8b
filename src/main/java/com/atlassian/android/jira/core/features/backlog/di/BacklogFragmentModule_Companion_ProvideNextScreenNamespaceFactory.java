/*
 * Derives the analytics stack trace for screens opened from the backlog. It passes the previous
 * screen's AnalyticStackTrace to BacklogFragmentModule's companion object. Input and output share
 * the AnalyticStackTrace type, and what the result holds relative to the incoming trace is decided
 * by the companion method.
 */
package com.atlassian.android.jira.core.features.backlog.di;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BacklogFragmentModule_Companion_ProvideNextScreenNamespaceFactory implements Factory<AnalyticStackTrace> {
  private final Provider<AnalyticStackTrace> prevScreenStackTraceProvider;

  public BacklogFragmentModule_Companion_ProvideNextScreenNamespaceFactory(
      Provider<AnalyticStackTrace> prevScreenStackTraceProvider) {
    this.prevScreenStackTraceProvider = prevScreenStackTraceProvider;
  }

  @Override
  public AnalyticStackTrace get() {
    // The previous trace is read from its provider on each call, so the factory caches nothing.
    return provideNextScreenNamespace(prevScreenStackTraceProvider.get());
  }

  public static BacklogFragmentModule_Companion_ProvideNextScreenNamespaceFactory create(
      Provider<AnalyticStackTrace> prevScreenStackTraceProvider) {
    return new BacklogFragmentModule_Companion_ProvideNextScreenNamespaceFactory(prevScreenStackTraceProvider);
  }

  public static AnalyticStackTrace provideNextScreenNamespace(
      AnalyticStackTrace prevScreenStackTrace) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BacklogFragmentModule.Companion.provideNextScreenNamespace(prevScreenStackTrace));
  }
}
