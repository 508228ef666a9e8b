/*
 * Supplies MobileConfigPublisher instances wired with a MobileConfigProvider and a
 * JiraUserEventTracker. Both providers are stored at construction and queried on every get, which
 * yields a new publisher each time built from whatever instances the bindings return.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileConfigPublisher_Factory implements Factory<MobileConfigPublisher> {
  /**
   * This field holds the Dagger Provider wrapping MobileConfigProvider, not a MobileConfigProvider
   * itself. Its get must be called to obtain one.
   */
  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<JiraUserEventTracker> eventTrackerProvider;

  public MobileConfigPublisher_Factory(Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    this.mobileConfigProvider = mobileConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MobileConfigPublisher get() {
    return newInstance(mobileConfigProvider.get(), eventTrackerProvider.get());
  }

  public static MobileConfigPublisher_Factory create(
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<JiraUserEventTracker> eventTrackerProvider) {
    return new MobileConfigPublisher_Factory(mobileConfigProvider, eventTrackerProvider);
  }

  public static MobileConfigPublisher newInstance(MobileConfigProvider mobileConfigProvider,
      JiraUserEventTracker eventTracker) {
    return new MobileConfigPublisher(mobileConfigProvider, eventTracker);
  }
}
