/*
 * Lets Dagger build RequestNotificationPermissionTrackerImpl from a provider of the user event
 * tracker; get resolves the provider and hands the tracker to newInstance, which calls the
 * constructor.
 */
package com.atlassian.jira.feature.push.notification.impl.request.permission;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestNotificationPermissionTrackerImpl_Factory implements Factory<RequestNotificationPermissionTrackerImpl> {
  /**
   * Kept unresolved so the event tracker is only asked for when get runs.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  public RequestNotificationPermissionTrackerImpl_Factory(Provider<JiraUserEventTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RequestNotificationPermissionTrackerImpl get() {
    // A new tracker implementation is built on every call.
    return newInstance(analyticsProvider.get());
  }

  public static RequestNotificationPermissionTrackerImpl_Factory create(Provider<JiraUserEventTracker> analyticsProvider) {
    return new RequestNotificationPermissionTrackerImpl_Factory(analyticsProvider);
  }

  public static RequestNotificationPermissionTrackerImpl newInstance(JiraUserEventTracker analytics) {
    return new RequestNotificationPermissionTrackerImpl(analytics);
  }
}
