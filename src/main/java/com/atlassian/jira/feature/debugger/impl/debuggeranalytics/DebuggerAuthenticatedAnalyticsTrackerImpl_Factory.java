/*
 * Builds DebuggerAuthenticatedAnalyticsTrackerImpl for the injector. create wraps the tracker
 * provider, and each get asks that provider for a JiraUserEventTracker and hands it to
 * newInstance, so every get returns a fresh tracker object.
 */
package com.atlassian.jira.feature.debugger.impl.debuggeranalytics;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebuggerAuthenticatedAnalyticsTrackerImpl_Factory implements Factory<DebuggerAuthenticatedAnalyticsTrackerImpl> {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public DebuggerAuthenticatedAnalyticsTrackerImpl_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DebuggerAuthenticatedAnalyticsTrackerImpl get() {
    return newInstance(analyticsProvider.get());
  }

  public static DebuggerAuthenticatedAnalyticsTrackerImpl_Factory create(Provider<JiraUserEventTracker> analyticsProvider) {
    return new DebuggerAuthenticatedAnalyticsTrackerImpl_Factory(analyticsProvider);
  }

  /**
   * Lets code that already holds a tracker skip the provider; it adds nothing to the constructor
   * call.
   */
  public static DebuggerAuthenticatedAnalyticsTrackerImpl newInstance(JiraUserEventTracker analytics) {
    return new DebuggerAuthenticatedAnalyticsTrackerImpl(analytics);
  }
}
