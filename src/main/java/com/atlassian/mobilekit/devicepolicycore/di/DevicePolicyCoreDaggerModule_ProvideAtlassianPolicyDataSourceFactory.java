/*
 * Supplies the remote policy data source by handing a policy service factory, the
 * DevicePolicyConfiguration, analytics and a Clock to the module. get reads each provider once per
 * call and forwards the values to the static provide method. The component calls that static
 * method directly, building the service factory from a Retrofit creator just beforehand. The
 * result then goes into the policy repository.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration;
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics;
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AtlassianPolicyDataSource;
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory;
import com.atlassian.mobilekit.devicepolicydata.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory implements Factory<AtlassianPolicyDataSource> {
  private final DevicePolicyCoreDaggerModule module;

  /**
   * On the component path this service factory is built by provideServiceFactory over
   * provideRetrofitCreator.
   */
  private final Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider;

  /**
   * The configuration given to the component's factory at creation, passed through unchanged.
   */
  private final Provider<DevicePolicyConfiguration> configurationProvider;

  private final Provider<DevicePolicyCoreAnalytics> analyticsProvider;

  /**
   * The module supplies this Clock type, and the policy repository and scheduler receive the same
   * type.
   */
  private final Provider<Clock> clockProvider;

  public DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider, Provider<DevicePolicyConfiguration> configurationProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.atlassianPolicyServiceFactoryProvider = atlassianPolicyServiceFactoryProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AtlassianPolicyDataSource get() {
    // The argument order follows the module method's parameters: service factory, configuration,
    // analytics, clock.
    return provideAtlassianPolicyDataSource(module, atlassianPolicyServiceFactoryProvider.get(), configurationProvider.get(), analyticsProvider.get(), clockProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory create(DevicePolicyCoreDaggerModule module, Provider<AtlassianPolicyServiceFactory> atlassianPolicyServiceFactoryProvider, Provider<DevicePolicyConfiguration> configurationProvider, Provider<DevicePolicyCoreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideAtlassianPolicyDataSourceFactory(module, atlassianPolicyServiceFactoryProvider, configurationProvider, analyticsProvider, clockProvider);
  }

  public static AtlassianPolicyDataSource provideAtlassianPolicyDataSource(DevicePolicyCoreDaggerModule instance, AtlassianPolicyServiceFactory atlassianPolicyServiceFactory, DevicePolicyConfiguration configuration, DevicePolicyCoreAnalytics analytics, Clock clock) {
    // Rejects a null result from the module's method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAtlassianPolicyDataSource(atlassianPolicyServiceFactory, configuration, analytics, clock));
  }
}
