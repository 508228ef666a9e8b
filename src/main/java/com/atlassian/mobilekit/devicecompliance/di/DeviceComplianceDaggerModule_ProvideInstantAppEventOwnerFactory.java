/*
 * Builds an InstantAppEventOwner from five resolved inputs: Context, a dispatcher provider,
 * DeviceComplianceSettingsApi, the EventChannel and compliance analytics. The constructor stores
 * the providers without resolving them. get() resolves them in parameter order and passes them,
 * with the module, to the static provideInstantAppEventOwner, which calls the module and throws
 * NullPointerException if it returns null. It is the only factory here that takes the settings
 * API.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.InstantAppEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory implements Factory<InstantAppEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Supplies the settings API, which is resolved third, after Context and the dispatcher provider.
   */
  private final Provider<DeviceComplianceSettingsApi> settingsApiProvider;

  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceSettingsApi> settingsApiProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.settingsApiProvider = settingsApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public InstantAppEventOwner get() {
    // Nothing is cached: each call pulls all five values again and calls the module, so a new
    // owner may come back each time unless the module returns a shared one.
    return provideInstantAppEventOwner(module, contextProvider.get(), dispatcherProviderProvider.get(), settingsApiProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceSettingsApi> settingsApiProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideInstantAppEventOwnerFactory(module, contextProvider, dispatcherProviderProvider, settingsApiProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static InstantAppEventOwner provideInstantAppEventOwner(DeviceComplianceDaggerModule instance, Context context, DispatcherProvider dispatcherProvider, DeviceComplianceSettingsApi settingsApi, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // The arguments reach the module in the same order as the parameters. The null check covers
    // only the module's return value, not the inputs.
    return Preconditions.checkNotNullFromProvides(instance.provideInstantAppEventOwner(context, dispatcherProvider, settingsApi, eventChannel, complianceAnalytics));
  }
}
