/*
 * get() reads the AuthAnalytics provider when it is called, not when the factory is built, so
 * creating this factory resolves nothing.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DefaultGetSessionTimeout from its dependencies; a new one on each call.
 */
public final class DefaultGetSessionTimeout_Factory implements Factory<DefaultGetSessionTimeout> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public DefaultGetSessionTimeout_Factory(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public DefaultGetSessionTimeout get() {
    // Reading the provider here, not in the constructor, delays resolving AuthAnalytics until an
    // instance is actually requested.
    return newInstance(authAnalyticsProvider.get());
  }

  public static DefaultGetSessionTimeout_Factory create(Provider<AuthAnalytics> authAnalyticsProvider) {
    return new DefaultGetSessionTimeout_Factory(authAnalyticsProvider);
  }

  /**
   * Bypasses the providers and is shared by get(); callers already holding an AuthAnalytics can
   * build directly.
   */
  public static DefaultGetSessionTimeout newInstance(AuthAnalytics authAnalytics) {
    return new DefaultGetSessionTimeout(authAnalytics);
  }
}
