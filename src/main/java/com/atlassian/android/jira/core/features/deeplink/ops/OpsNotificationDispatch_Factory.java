/*
 * Supplies OpsNotificationDispatch objects to Dagger: the factory keeps a provider of the
 * unauthenticated analytics tracker and, on each get, pulls a tracker from it and passes it to the
 * dispatch constructor.
 */
package com.atlassian.android.jira.core.features.deeplink.ops;

import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpsNotificationDispatch_Factory implements Factory<OpsNotificationDispatch> {
  private final Provider<OpsNotificationUnauthenticatedAnalyticsTracker> eventTrackerProvider;

  public OpsNotificationDispatch_Factory(
      Provider<OpsNotificationUnauthenticatedAnalyticsTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public OpsNotificationDispatch get() {
    // Nothing is cached here, so every call builds a fresh dispatch; any sharing depends on how
    // the tracker provider is scoped.
    return newInstance(eventTrackerProvider.get());
  }

  public static OpsNotificationDispatch_Factory create(
      Provider<OpsNotificationUnauthenticatedAnalyticsTracker> eventTrackerProvider) {
    return new OpsNotificationDispatch_Factory(eventTrackerProvider);
  }

  public static OpsNotificationDispatch newInstance(
      OpsNotificationUnauthenticatedAnalyticsTracker eventTracker) {
    return new OpsNotificationDispatch(eventTracker);
  }
}
