/*
 * Supplies DevelopmentSummaryDisplay objects built from an analytics tracker and a
 * FragmentManager. The factory stores providers rather than values, so both dependencies are
 * looked up again on every get() call and passed to newInstance. Callers that already hold both
 * values can call newInstance directly.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentSummaryDisplay_Factory implements Factory<DevelopmentSummaryDisplay> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public DevelopmentSummaryDisplay_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public DevelopmentSummaryDisplay get() {
    // Each call asks the tracker provider first, then the FragmentManager provider, and constructs
    // a new display. Nothing is cached here.
    return newInstance(analyticsProvider.get(), fragmentManagerProvider.get());
  }

  public static DevelopmentSummaryDisplay_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new DevelopmentSummaryDisplay_Factory(analyticsProvider, fragmentManagerProvider);
  }

  public static DevelopmentSummaryDisplay newInstance(JiraUserEventTracker analytics,
      FragmentManager fragmentManager) {
    return new DevelopmentSummaryDisplay(analytics, fragmentManager);
  }
}
