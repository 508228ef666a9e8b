/*
 * Supplies a StalePolicyEventOwner from the same three inputs as the min OS owner: dispatcher
 * provider, event channel and compliance analytics. get() resolves them in that order and passes
 * them, with the module, to the static helper. The helper calls provideStalePolicyEventOwner and
 * null-checks the result. Nothing is resolved when the factory is built through the constructor or
 * create().
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.StalePolicyEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory implements Factory<StalePolicyEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public StalePolicyEventOwner get() {
    // Every call resolves the providers again and asks the module again. Sharing one owner across
    // callers therefore relies on scoping outside this class.
    return provideStalePolicyEventOwner(module, dispatcherProviderProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideStalePolicyEventOwnerFactory(module, dispatcherProviderProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static StalePolicyEventOwner provideStalePolicyEventOwner(DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // Throws, with a message that a non-nullable provides method returned null, if the module
    // gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideStalePolicyEventOwner(dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
