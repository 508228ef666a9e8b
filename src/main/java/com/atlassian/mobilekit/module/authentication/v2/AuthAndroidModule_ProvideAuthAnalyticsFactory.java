/*
 * Builds AuthAnalytics from two inputs. get() resolves the DynamicConfig and the
 * AtlassianAnonymousTracking, passes both to the module's provideAuthAnalytics, and returns its
 * result once checked for null. Neither input is resolved before get(), and nothing is cached
 * between calls.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig;
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthAnalytics through AuthAndroidModule.provideAuthAnalytics; a new call on each get().
 */
public final class AuthAndroidModule_ProvideAuthAnalyticsFactory implements Factory<AuthAnalytics> {
  private final AuthAndroidModule module;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<AtlassianAnonymousTracking> eventTrackerProvider;

  public AuthAndroidModule_ProvideAuthAnalyticsFactory(AuthAndroidModule module, Provider<DynamicConfig> dynamicConfigProvider, Provider<AtlassianAnonymousTracking> eventTrackerProvider) {
    this.module = module;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AuthAnalytics get() {
    // Java evaluates these arguments left to right, so the config provider is always queried
    // before the tracker provider. A failure in the first skips the second.
    return provideAuthAnalytics(module, dynamicConfigProvider.get(), eventTrackerProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthAnalyticsFactory create(AuthAndroidModule module, Provider<DynamicConfig> dynamicConfigProvider, Provider<AtlassianAnonymousTracking> eventTrackerProvider) {
    // create and the constructor take the providers in the same order that provideAuthAnalytics
    // takes their values.
    return new AuthAndroidModule_ProvideAuthAnalyticsFactory(module, dynamicConfigProvider, eventTrackerProvider);
  }

  public static AuthAnalytics provideAuthAnalytics(AuthAndroidModule instance, DynamicConfig dynamicConfig, AtlassianAnonymousTracking eventTracker) {
    // A null from provideAuthAnalytics ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAnalytics(dynamicConfig, eventTracker));
  }
}
