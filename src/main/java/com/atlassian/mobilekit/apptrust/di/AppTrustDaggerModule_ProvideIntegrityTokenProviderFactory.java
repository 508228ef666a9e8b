/*
 * Dagger factory that builds an IntegrityTokenProvider from an IntegrityManager and an
 * AppTrustAnalytics instance, each taken from its provider on every get. The module's
 * provideIntegrityTokenProvider makes the object, and the factory null-checks it before returning.
 * No built provider is kept, so each get yields what the module returns on that call.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider;
import com.google.android.play.core.integrity.IntegrityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory implements Factory<IntegrityTokenProvider> {
  private final AppTrustDaggerModule module;

  /**
   * Supplies the Play IntegrityManager that the token provider will call for tokens.
   */
  private final Provider<IntegrityManager> integrityManagerProvider;

  /**
   * Supplies the analytics used by the token provider to log start, success and fail events.
   */
  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  public AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory(AppTrustDaggerModule module, Provider<IntegrityManager> integrityManagerProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    this.module = module;
    this.integrityManagerProvider = integrityManagerProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
  }

  @Override
  public IntegrityTokenProvider get() {
    // Both providers are resolved at call time, in the order of the module method's parameters:
    // the integrity manager, then analytics.
    return provideIntegrityTokenProvider(module, integrityManagerProvider.get(), appTrustAnalyticsProvider.get());
  }

  public static AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory create(AppTrustDaggerModule module, Provider<IntegrityManager> integrityManagerProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    return new AppTrustDaggerModule_ProvideIntegrityTokenProviderFactory(module, integrityManagerProvider, appTrustAnalyticsProvider);
  }

  /**
   * Static path shared with get and usable without a factory instance; it throws if the module
   * returns null.
   */
  public static IntegrityTokenProvider provideIntegrityTokenProvider(AppTrustDaggerModule instance, IntegrityManager integrityManager, AppTrustAnalytics appTrustAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntegrityTokenProvider(integrityManager, appTrustAnalytics));
  }
}
