/*
 * Builds a LocalAuthEventOwner from a dispatcher provider, a DeviceComplianceLocalAuthSystem, the
 * EventChannel and compliance analytics; unlike the other event-owner factories here, it takes no
 * Context. The constructor only stores the providers. get() resolves them in parameter order and
 * forwards them to the static provideLocalAuthEventOwner, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.LocalAuthEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory implements Factory<LocalAuthEventOwner> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Provider of a DispatcherProvider; get() unwraps it once and passes the inner object to the
   * module.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Supplies the local auth system, which is resolved second, right after the dispatcher provider.
   */
  private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public LocalAuthEventOwner get() {
    // All four values are fetched again on every call. An exception from any provider stops get()
    // before the module is reached.
    return provideLocalAuthEventOwner(module, dispatcherProviderProvider.get(), localAuthSystemProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideLocalAuthEventOwnerFactory(module, dispatcherProviderProvider, localAuthSystemProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static LocalAuthEventOwner provideLocalAuthEventOwner(DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider, DeviceComplianceLocalAuthSystem localAuthSystem, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // Being static, this can build the owner from values already in hand, still with the null
    // check on the result.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthEventOwner(dispatcherProvider, localAuthSystem, eventChannel, complianceAnalytics));
  }
}
