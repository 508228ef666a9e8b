/*
 * Builds a JiraThemeUseCaseImpl for the dependency graph. Each get() asks the provider for
 * AppPrefs and passes it to newInstance, which calls the constructor, so every call returns a new
 * use case.
 */
package com.atlassian.jira.feature.settings.impl;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiraThemeUseCaseImpl_Factory implements Factory<JiraThemeUseCaseImpl> {
  private final Provider<AppPrefs> appPrefsProvider;

  public JiraThemeUseCaseImpl_Factory(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public JiraThemeUseCaseImpl get() {
    return newInstance(appPrefsProvider.get());
  }

  public static JiraThemeUseCaseImpl_Factory create(Provider<AppPrefs> appPrefsProvider) {
    return new JiraThemeUseCaseImpl_Factory(appPrefsProvider);
  }

  /**
   * This is static, so code that already holds an AppPrefs can build the use case without going
   * through a provider.
   */
  public static JiraThemeUseCaseImpl newInstance(AppPrefs appPrefs) {
    return new JiraThemeUseCaseImpl(appPrefs);
  }
}
