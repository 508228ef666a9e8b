/*
 * Dagger factory that builds an AppTrustDataSource by calling the module's
 * provideAppTrustDataSource with a service factory and an analytics instance. Both come from
 * providers that are queried on each get, so the factory itself keeps no data source and returns
 * whatever the module method makes on that call.
 */
package com.atlassian.mobilekit.apptrust.di;

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics;
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource;
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppTrustDaggerModule_ProvideAppTrustDataSourceFactory implements Factory<AppTrustDataSource> {
  private final AppTrustDaggerModule module;

  /**
   * Source of the factory that the module uses to create the network service for the data source.
   */
  private final Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider;

  /**
   * Analytics provider, so the data source can report its calls.
   */
  private final Provider<AppTrustAnalytics> appTrustAnalyticsProvider;

  public AppTrustDaggerModule_ProvideAppTrustDataSourceFactory(AppTrustDaggerModule module, Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    this.module = module;
    this.appTrustServiceFactoryProvider = appTrustServiceFactoryProvider;
    this.appTrustAnalyticsProvider = appTrustAnalyticsProvider;
  }

  @Override
  public AppTrustDataSource get() {
    // Both providers are resolved at call time and in parameter order: service factory first, then
    // analytics.
    return provideAppTrustDataSource(module, appTrustServiceFactoryProvider.get(), appTrustAnalyticsProvider.get());
  }

  public static AppTrustDaggerModule_ProvideAppTrustDataSourceFactory create(AppTrustDaggerModule module, Provider<AppTrustServiceFactory> appTrustServiceFactoryProvider, Provider<AppTrustAnalytics> appTrustAnalyticsProvider) {
    return new AppTrustDaggerModule_ProvideAppTrustDataSourceFactory(module, appTrustServiceFactoryProvider, appTrustAnalyticsProvider);
  }

  /**
   * Static form usable without a factory instance; it runs the same module call and null check as
   * get.
   */
  public static AppTrustDataSource provideAppTrustDataSource(AppTrustDaggerModule instance, AppTrustServiceFactory appTrustServiceFactory, AppTrustAnalytics appTrustAnalytics) {
    // A null return from the module method makes checkNotNullFromProvides throw instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustDataSource(appTrustServiceFactory, appTrustAnalytics));
  }
}
