/*
 * Builds the DeviceComplianceEventsCentral from a resolved DispatcherProvider through the module's
 * provideEventStore. get() delegates to the static helper, which throws NullPointerException if
 * the module returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideEventStoreFactory implements Factory<DeviceComplianceEventsCentral> {
  private final DeviceComplianceDaggerModule module;

  /**
   * The only dependency; it is resolved on each get() call before the module is asked.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceComplianceDaggerModule_ProvideEventStoreFactory(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceComplianceEventsCentral get() {
    // The result is the type that ProvideEventsChannelFactory takes as its event store input when
    // it builds the EventChannel.
    return provideEventStore(module, dispatcherProviderProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEventStoreFactory create(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceComplianceDaggerModule_ProvideEventStoreFactory(module, dispatcherProviderProvider);
  }

  public static DeviceComplianceEventsCentral provideEventStore(DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider) {
    // A null events central from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventStore(dispatcherProvider));
  }
}
