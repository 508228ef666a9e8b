/*
 * Builds a DeviceIntegrityEventOwner on demand from five dependencies that it resolves through
 * injected providers and hands, with the module instance, to
 * DeviceComplianceDaggerModule.provideDeviceIntegrityEventOwner. The constructor and create only
 * store the module and the providers, so nothing is resolved until get() runs. get() forwards to
 * the static provideDeviceIntegrityEventOwner, which also rejects a null result; callers that
 * already hold the values can call it directly and skip the providers.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.DeviceIntegrityEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * No built instance is kept here, so every get() calls the module method again. Whether the
 * Context, channel and other inputs are shared is up to the providers themselves.
 */
public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory implements Factory<DeviceIntegrityEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider;

  /**
   * Supplies the EventChannel handed to the owner, which is the same type that
   * ProvideEventsChannelFactory builds from the events central store.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.deviceIntegrityApiProvider = deviceIntegrityApiProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceIntegrityEventOwner get() {
    // The providers are resolved left to right in parameter order: context, dispatcher, integrity
    // API, channel, analytics. If an earlier provider throws, the later ones are never resolved.
    return provideDeviceIntegrityEventOwner(module, contextProvider.get(), dispatcherProviderProvider.get(), deviceIntegrityApiProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceIntegrityModuleApi> deviceIntegrityApiProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityEventOwnerFactory(module, contextProvider, dispatcherProviderProvider, deviceIntegrityApiProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static DeviceIntegrityEventOwner provideDeviceIntegrityEventOwner(DeviceComplianceDaggerModule instance, Context context, DispatcherProvider dispatcherProvider, DeviceIntegrityModuleApi deviceIntegrityApi, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException when the module method returns null, so a null owner never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrityEventOwner(context, dispatcherProvider, deviceIntegrityApi, eventChannel, complianceAnalytics));
  }
}
