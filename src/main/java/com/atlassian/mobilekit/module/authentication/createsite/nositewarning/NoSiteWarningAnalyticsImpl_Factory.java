/*
 * Dagger factory for NoSiteWarningAnalyticsImpl that keeps one provider for each constructor
 * argument: the analytics sink and the failed login attempt store. get() resolves both and hands
 * them to newInstance, which calls the constructor. A change to that constructor's parameters has
 * to be made in newInstance, in get() and in this factory's own constructor together.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NoSiteWarningAnalyticsImpl from its dependencies; a new one on each call.
 */
public final class NoSiteWarningAnalyticsImpl_Factory implements Factory<NoSiteWarningAnalyticsImpl> {
  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider;

  public NoSiteWarningAnalyticsImpl_Factory(Provider<AuthAnalytics> analyticsProvider, Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider) {
    this.analyticsProvider = analyticsProvider;
    this.failedLoginAttemptStoreProvider = failedLoginAttemptStoreProvider;
  }

  @Override
  public NoSiteWarningAnalyticsImpl get() {
    // Providers resolve in argument order, analytics first, and are asked again on every call.
    return newInstance(analyticsProvider.get(), failedLoginAttemptStoreProvider.get());
  }

  public static NoSiteWarningAnalyticsImpl_Factory create(Provider<AuthAnalytics> analyticsProvider, Provider<FailedLoginAttemptStore> failedLoginAttemptStoreProvider) {
    return new NoSiteWarningAnalyticsImpl_Factory(analyticsProvider, failedLoginAttemptStoreProvider);
  }

  public static NoSiteWarningAnalyticsImpl newInstance(AuthAnalytics analytics, FailedLoginAttemptStore failedLoginAttemptStore) {
    return new NoSiteWarningAnalyticsImpl(analytics, failedLoginAttemptStore);
  }
}
