/*
 * Builds AppUpdateTracker for Dagger around a JiraUserEventTracker; get reads that provider and
 * passes the value to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.appupdate.ui;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateTracker_Factory implements Factory<AppUpdateTracker> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  public AppUpdateTracker_Factory(Provider<JiraUserEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppUpdateTracker get() {
    // A fresh tracker is built on each get; the fragment injector and the view model factory each
    // ask for one through their own providers.
    return newInstance(trackerProvider.get());
  }

  public static AppUpdateTracker_Factory create(Provider<JiraUserEventTracker> trackerProvider) {
    return new AppUpdateTracker_Factory(trackerProvider);
  }

  public static AppUpdateTracker newInstance(JiraUserEventTracker tracker) {
    return new AppUpdateTracker(tracker);
  }
}
