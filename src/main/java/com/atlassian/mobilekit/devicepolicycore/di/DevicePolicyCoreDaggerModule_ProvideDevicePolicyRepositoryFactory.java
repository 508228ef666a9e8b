/*
 * Supplies AtlassianPolicyRepository to Dagger. The factory holds a provider for each of the six
 * dependencies the module method needs. On each get() it resolves all six in a fixed order (data
 * source, data API, clock, analytics, dispatcher provider, build config) and hands them to the
 * module's provideDevicePolicyRepository. The static helper can also be called directly with
 * ready-made arguments, and it throws if the module returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository;
import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory implements Factory<AtlassianPolicyRepository> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<AtlassianPolicyDataSource> dataSourceProvider;

  /**
   * Supplies the storage API through which the repository reads and writes the saved policy map.
   */
  private final Provider<DevicePolicyDataApi> devicePolicyDataApiProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  /**
   * Supplies the DispatcherProvider whose io dispatcher the repository launches its coroutines on.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<BuildConfigInfo> buildConfigProvider;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyDataSource> dataSourceProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<Clock> clockProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<BuildConfigInfo> buildConfigProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.devicePolicyDataApiProvider = devicePolicyDataApiProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AtlassianPolicyRepository get() {
    // Every dependency is resolved here before the module method runs, so a failing provider stops
    // the repository from being built at all.
    return provideDevicePolicyRepository(module, dataSourceProvider.get(), devicePolicyDataApiProvider.get(), clockProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get(), buildConfigProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory create(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyDataSource> dataSourceProvider, Provider<DevicePolicyDataApi> devicePolicyDataApiProvider, Provider<Clock> clockProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<BuildConfigInfo> buildConfigProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyRepositoryFactory(module, dataSourceProvider, devicePolicyDataApiProvider, clockProvider, analyticsProvider, dispatcherProviderProvider, buildConfigProvider);
  }

  public static AtlassianPolicyRepository provideDevicePolicyRepository(DevicePolicyCoreDaggerModule instance, AtlassianPolicyDataSource dataSource, DevicePolicyDataApi devicePolicyDataApi, Clock clock, DevicePolicyCoreAnalytics analytics, DispatcherProvider dispatcherProvider, BuildConfigInfo buildConfig) {
    // Throws if the module hands back null, so an injected repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyRepository(dataSource, devicePolicyDataApi, clock, analytics, dispatcherProvider, buildConfig));
  }
}
