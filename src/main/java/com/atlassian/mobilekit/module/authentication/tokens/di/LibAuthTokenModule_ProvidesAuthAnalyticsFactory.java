/*
 * Builds the sign-in analytics from the anonymous tracker and the dynamic config: get() resolves
 * each through its provider and passes them, tracker first, to providesAuthAnalytics, then
 * null-checks the result.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthAnalytics through LibAuthTokenModule.providesAuthAnalytics; a new call on each get().
 */
public final class LibAuthTokenModule_ProvidesAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  /**
   * Provider rather than instance, so the tracker is resolved at each get() and not when the
   * factory is built.
   */
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  public LibAuthTokenModule_ProvidesAuthAnalyticsFactory(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public AuthAnalytics get() {
    // Both providers are asked on every call; any caching depends on their scope, not on this
    // factory.
    return providesAuthAnalytics(atlassianAnonymousTrackingProvider.get(), dynamicConfigProvider.get());
  }

  public static LibAuthTokenModule_ProvidesAuthAnalyticsFactory create(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider, Provider<DynamicConfig> dynamicConfigProvider) {
    return new LibAuthTokenModule_ProvidesAuthAnalyticsFactory(atlassianAnonymousTrackingProvider, dynamicConfigProvider);
  }

  public static AuthAnalytics providesAuthAnalytics(AtlassianAnonymousTracking atlassianAnonymousTracking, DynamicConfig dynamicConfig) {
    // Static form for callers holding both values; checkNotNullFromProvides throws a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LibAuthTokenModule.INSTANCE.providesAuthAnalytics(atlassianAnonymousTracking, dynamicConfig));
  }
}
