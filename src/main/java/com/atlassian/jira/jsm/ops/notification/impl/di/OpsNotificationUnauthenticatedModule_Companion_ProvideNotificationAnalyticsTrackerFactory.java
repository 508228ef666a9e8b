/*
 * Dagger factory for the analytics tracker binding: get asks the implementation provider for an
 * instance on each call and returns it unchanged as the tracker interface, after a null check.
 */
package com.atlassian.jira.jsm.ops.notification.impl.di;

import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker;
import com.atlassian.jira.jsm.ops.notification.impl.analytics.OpsNotificationUnauthenticatedAnalyticsTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory implements Factory<OpsNotificationUnauthenticatedAnalyticsTracker> {
  /**
   * Supplies the implementation; how it is built and scoped is set by its own binding.
   */
  private final Provider<OpsNotificationUnauthenticatedAnalyticsTrackerImpl> implProvider;

  public OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory(Provider<OpsNotificationUnauthenticatedAnalyticsTrackerImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public OpsNotificationUnauthenticatedAnalyticsTracker get() {
    return provideNotificationAnalyticsTracker(implProvider.get());
  }

  public static OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory create(Provider<OpsNotificationUnauthenticatedAnalyticsTrackerImpl> implProvider) {
    return new OpsNotificationUnauthenticatedModule_Companion_ProvideNotificationAnalyticsTrackerFactory(implProvider);
  }

  /**
   * Static entry point the component can call directly; checkNotNullFromProvides throws
   * NullPointerException if the module's function returned null, which its Kotlin non-null return
   * type already rules out.
   */
  public static OpsNotificationUnauthenticatedAnalyticsTracker provideNotificationAnalyticsTracker(OpsNotificationUnauthenticatedAnalyticsTrackerImpl impl) {
    return Preconditions.checkNotNullFromProvides(OpsNotificationUnauthenticatedModule.Companion.provideNotificationAnalyticsTracker(impl));
  }
}
