/*
 * Builds DebuggerPrefsImpl from the app's preferences and the theme use case. create wraps both
 * providers, and each get asks each provider once and passes the results to newInstance, giving a
 * new prefs object on every get. newInstance also lets callers that already hold both inputs skip
 * the providers.
 */
package com.atlassian.jira.feature.debugger.impl.domain;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.jira.feature.settings.JiraThemeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebuggerPrefsImpl_Factory implements Factory<DebuggerPrefsImpl> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<JiraThemeUseCase> jiraThemeUseCaseProvider;

  public DebuggerPrefsImpl_Factory(Provider<AppPrefs> appPrefsProvider, Provider<JiraThemeUseCase> jiraThemeUseCaseProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.jiraThemeUseCaseProvider = jiraThemeUseCaseProvider;
  }

  @Override
  public DebuggerPrefsImpl get() {
    return newInstance(appPrefsProvider.get(), jiraThemeUseCaseProvider.get());
  }

  public static DebuggerPrefsImpl_Factory create(Provider<AppPrefs> appPrefsProvider, Provider<JiraThemeUseCase> jiraThemeUseCaseProvider) {
    return new DebuggerPrefsImpl_Factory(appPrefsProvider, jiraThemeUseCaseProvider);
  }

  public static DebuggerPrefsImpl newInstance(AppPrefs appPrefs, JiraThemeUseCase jiraThemeUseCase) {
    return new DebuggerPrefsImpl(appPrefs, jiraThemeUseCase);
  }
}
