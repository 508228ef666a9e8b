/*
 * Builds an AtlassianPolicyDataSource from an AtlassianPolicyServiceFactory, the analytics tracker
 * and a Clock by calling the module's data-source method. The three dependencies are held as
 * providers and resolved only when get() runs. The resolved values go to the static provide
 * method, which invokes the module and rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory implements Factory<AtlassianPolicyDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.atlassianPolicyServiceFactoryProvider = atlassianPolicyServiceFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AtlassianPolicyDataSource get() {
    // Resolves service factory, analytics and clock in that order on every call; nothing is
    // cached, so each call yields whatever the module returns for those freshly resolved values.
    return provideAtlassianPolicyDataSource$devicepolicy_core_release(module, atlassianPolicyServiceFactoryProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  /**
   * Static alternative to the constructor with identical parameters and the same resulting
   * factory.
   */
  public static DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module,
      Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider,
      Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSource$devicepolicy_core_releaseFactory(module, atlassianPolicyServiceFactoryProvider, analyticsProvider, clockProvider);
  }

  public static AtlassianPolicyDataSource provideAtlassianPolicyDataSource$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance,
      AtlassianPolicyServiceFactory atlassianPolicyServiceFactory,
      DevicePolicyCoreAnalytics analytics, Clock clock) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianPolicyDataSource$devicepolicy_core_release(atlassianPolicyServiceFactory, analytics, clock));
  }
}
