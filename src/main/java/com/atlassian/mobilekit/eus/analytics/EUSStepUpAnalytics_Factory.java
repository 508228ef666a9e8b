/*
 * Builds EUSStepUpAnalytics objects from an AtlassianAnonymousTracking obtained from a provider.
 * get() asks the provider on every call and constructs a new analytics object, so nothing is
 * cached here. create wraps a provider in a factory, and newInstance builds directly from a value
 * already in hand.
 */
package com.atlassian.mobilekit.eus.analytics;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EUSStepUpAnalytics_Factory implements Factory<EUSStepUpAnalytics> {
  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  public EUSStepUpAnalytics_Factory(Provider<AtlassianAnonymousTracking> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EUSStepUpAnalytics get() {
    return newInstance(trackerProvider.get());
  }

  public static EUSStepUpAnalytics_Factory create(
      Provider<AtlassianAnonymousTracking> trackerProvider) {
    return new EUSStepUpAnalytics_Factory(trackerProvider);
  }

  public static EUSStepUpAnalytics newInstance(AtlassianAnonymousTracking tracker) {
    return new EUSStepUpAnalytics(tracker);
  }
}
