/*
 * Builds a NetworkRequestTrackerImpl around an AuthAnalytics. get() reads trackerProvider and
 * hands the value to newInstance, which calls the constructor, and create() builds the factory.
 */
package com.atlassian.mobilekit.module.authentication.event;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NetworkRequestTrackerImpl from its dependencies; a new one on each call.
 */
public final class NetworkRequestTrackerImpl_Factory implements Factory<NetworkRequestTrackerImpl> {
  private final Provider<AuthAnalytics> trackerProvider;

  public NetworkRequestTrackerImpl_Factory(Provider<AuthAnalytics> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NetworkRequestTrackerImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static NetworkRequestTrackerImpl_Factory create(Provider<AuthAnalytics> trackerProvider) {
    return new NetworkRequestTrackerImpl_Factory(trackerProvider);
  }

  /**
   * Can be called without a factory when an AuthAnalytics is already at hand.
   */
  public static NetworkRequestTrackerImpl newInstance(AuthAnalytics tracker) {
    return new NetworkRequestTrackerImpl(tracker);
  }
}
