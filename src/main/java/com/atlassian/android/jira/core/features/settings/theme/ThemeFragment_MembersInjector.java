/*
 * Fills the appPrefs and analytics fields of an existing ThemeFragment, because Android creates
 * fragments itself and they cannot take constructor arguments. injectMembers() reads each provider
 * once per call and assigns the values through the two static helpers. Other injection code can
 * also call those helpers directly with values it already holds. The helpers write the fields
 * directly, so both fields must stay visible within this package.
 */
package com.atlassian.android.jira.core.features.settings.theme;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ThemeFragment_MembersInjector implements MembersInjector<ThemeFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public ThemeFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ThemeFragment> create(Provider<AppPrefs> appPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new ThemeFragment_MembersInjector(appPrefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ThemeFragment instance) {
    // A fresh value is asked of each provider on every injection, so scoping of the providers
    // decides whether fragments share instances.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation names the exact field this helper writes, letting Dagger match the helper to
   * ThemeFragment.appPrefs.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.theme.ThemeFragment.appPrefs")
  public static void injectAppPrefs(ThemeFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  /**
   * Same pattern as injectAppPrefs, targeting ThemeFragment.analytics.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.theme.ThemeFragment.analytics")
  public static void injectAnalytics(ThemeFragment instance, JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }
}
