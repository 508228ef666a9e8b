/*
 * Builds a DeviceEncryptionEventOwner from the Context, a dispatcher provider, the EventChannel
 * and the compliance analytics. Construction only stores the providers. get() resolves the four
 * values in parameter order and forwards them to the static provideEncryptionStatusEventOwner,
 * which calls the module's method of the same name and throws NullPointerException if that returns
 * null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.DeviceEncryptionEventOwner;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike the integrity owner factory, it needs no DeviceIntegrityModuleApi; its inputs are
 * otherwise the same.
 */
public final class DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory implements Factory<DeviceEncryptionEventOwner> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The EventChannel passed in is the same type that ProvideEventsChannelFactory builds from the
   * events central store.
   */
  private final Provider<EventChannel> eventChannelProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.eventChannelProvider = eventChannelProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DeviceEncryptionEventOwner get() {
    // Each call resolves all four providers again and rebuilds the owner through the module. A
    // null provider field fails here with NullPointerException, not in the constructor.
    return provideEncryptionStatusEventOwner(module, contextProvider.get(), dispatcherProviderProvider.get(), eventChannelProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory create(DeviceComplianceDaggerModule module, Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<EventChannel> eventChannelProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideEncryptionStatusEventOwnerFactory(module, contextProvider, dispatcherProviderProvider, eventChannelProvider, complianceAnalyticsProvider);
  }

  public static DeviceEncryptionEventOwner provideEncryptionStatusEventOwner(DeviceComplianceDaggerModule instance, Context context, DispatcherProvider dispatcherProvider, EventChannel eventChannel, DeviceComplianceAnalytics complianceAnalytics) {
    // Static, so callers with ready values can skip the providers; the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionStatusEventOwner(context, dispatcherProvider, eventChannel, complianceAnalytics));
  }
}
