/*
 * Dagger factory that produces AppTrustAnalytics by calling the module's provideAppTrustAnalytics
 * each time get is called, with an AtlassianAnonymousTracking taken from its provider at that
 * moment. The factory holds no instance of its own, so it caches nothing.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory implements Factory<AppTrustAnalytics> {
  private final AppTrustDaggerModule module;

  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  public AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory(AppTrustDaggerModule module, Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    this.module = module;
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
  }

  @Override
  public AppTrustAnalytics get() {
    // The tracking dependency is fetched from its provider on every get, never stored.
    return provideAppTrustAnalytics(module, atlassianAnonymousTrackingProvider.get());
  }

  /**
   * create only wraps the constructor; nothing is built until get is called.
   */
  public static AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory create(AppTrustDaggerModule module, Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustAnalyticsFactory(module, atlassianAnonymousTrackingProvider);
  }

  public static AppTrustAnalytics provideAppTrustAnalytics(AppTrustDaggerModule instance, AtlassianAnonymousTracking atlassianAnonymousTracking) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches a
    // non-null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustAnalytics(atlassianAnonymousTracking));
  }
}
