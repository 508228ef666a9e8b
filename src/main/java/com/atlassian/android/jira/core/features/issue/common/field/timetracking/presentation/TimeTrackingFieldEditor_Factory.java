/*
 * Builds TimeTrackingFieldEditor objects for Dagger from two injected providers, one yielding a
 * FragmentManager and one a JiraUserEventTracker; the factory stores only the providers, never
 * their values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTrackingFieldEditor_Factory implements Factory<TimeTrackingFieldEditor> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public TimeTrackingFieldEditor_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimeTrackingFieldEditor get() {
    // Both providers are queried on every call, fragment manager first, so each new editor
    // receives the values current at its creation rather than values fixed when the factory was
    // made.
    return newInstance(fragmentManagerProvider.get(), analyticsProvider.get());
  }

  public static TimeTrackingFieldEditor_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new TimeTrackingFieldEditor_Factory(fragmentManagerProvider, analyticsProvider);
  }

  public static TimeTrackingFieldEditor newInstance(FragmentManager fragmentManager,
      JiraUserEventTracker analytics) {
    return new TimeTrackingFieldEditor(fragmentManager, analytics);
  }
}
