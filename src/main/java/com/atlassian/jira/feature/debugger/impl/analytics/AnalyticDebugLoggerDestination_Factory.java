/*
 * Builds AnalyticDebugLoggerDestination instances for injection. get asks both providers for
 * values on each call and hands them to newInstance, so each call yields a new destination unless
 * the caller keeps one. create and the constructor only store the providers.
 */
package com.atlassian.jira.feature.debugger.impl.analytics;

import com.atlassian.jira.feature.debugger.DebuggerPrefs;
import com.atlassian.jira.feature.debugger.impl.analytics.domain.AddAnalyticsRecordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticDebugLoggerDestination_Factory implements Factory<AnalyticDebugLoggerDestination> {
  private final Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider;

  private final Provider<DebuggerPrefs> debuggerPrefsProvider;

  public AnalyticDebugLoggerDestination_Factory(Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider, Provider<DebuggerPrefs> debuggerPrefsProvider) {
    this.addAnalyticsRecordUseCaseProvider = addAnalyticsRecordUseCaseProvider;
    this.debuggerPrefsProvider = debuggerPrefsProvider;
  }

  @Override
  public AnalyticDebugLoggerDestination get() {
    // Provider order follows the constructor: the use case first, then the settings.
    return newInstance(addAnalyticsRecordUseCaseProvider.get(), debuggerPrefsProvider.get());
  }

  public static AnalyticDebugLoggerDestination_Factory create(Provider<AddAnalyticsRecordUseCase> addAnalyticsRecordUseCaseProvider, Provider<DebuggerPrefs> debuggerPrefsProvider) {
    return new AnalyticDebugLoggerDestination_Factory(addAnalyticsRecordUseCaseProvider, debuggerPrefsProvider);
  }

  /**
   * Plain constructor call, for callers that already hold both dependencies without providers.
   */
  public static AnalyticDebugLoggerDestination newInstance(AddAnalyticsRecordUseCase addAnalyticsRecordUseCase, DebuggerPrefs debuggerPrefs) {
    return new AnalyticDebugLoggerDestination(addAnalyticsRecordUseCase, debuggerPrefs);
  }
}
