/*
 * Produces the BadStorageEventOwner from the module, passing it the dispatcher provider, an
 * EventChannel and the compliance analytics. The constructor only records the module and the three
 * providers. The values are fetched only when get() runs and go straight into
 * provideBadStorageEventOwner, whose result must not be null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.BadStorageEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory implements Factory<BadStorageEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The owner uses whatever EventChannel this provider yields on that call. If the channel binding
   * is scoped, owners built through this factory share one channel; if not, each get() may receive
   * a new one.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public BadStorageEventOwner get() {
    // The dependencies are resolved in parameter order: dispatcher first, then channel, then
    // analytics. A failure in any of them stops the build before the module is called.
    return provideBadStorageEventOwner(module, dispatcherProviderProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideBadStorageEventOwnerFactory(module, dispatcherProviderProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static BadStorageEventOwner provideBadStorageEventOwner(DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // The module's return value is checked against null here. A null owner therefore throws at
    // injection time rather than later, when events are sent.
    return Preconditions.checkNotNullFromProvides(instance.provideBadStorageEventOwner(dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
