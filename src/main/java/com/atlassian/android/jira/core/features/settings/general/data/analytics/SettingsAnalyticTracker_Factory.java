/*
 * Supplies SettingsAnalyticTracker instances to the dependency graph, wrapping a
 * JiraUserEventTracker provider that is consulted on every get() call. create() builds the factory
 * from providers, while newInstance() lets callers that already hold a tracker construct the
 * object directly.
 */
package com.atlassian.android.jira.core.features.settings.general.data.analytics;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAnalyticTracker_Factory implements Factory<SettingsAnalyticTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public SettingsAnalyticTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SettingsAnalyticTracker get() {
    // Each call asks the provider again, so the tracker's lifetime follows the provider's binding.
    return newInstance(trackerProvider.get());
  }

  public static SettingsAnalyticTracker_Factory create(
      Provider<JiraUserEventTracker> trackerProvider) {
    return new SettingsAnalyticTracker_Factory(trackerProvider);
  }

  public static SettingsAnalyticTracker newInstance(JiraUserEventTracker tracker) {
    return new SettingsAnalyticTracker(tracker);
  }
}
