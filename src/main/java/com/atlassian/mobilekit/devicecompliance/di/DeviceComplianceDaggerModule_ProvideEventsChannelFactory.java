/*
 * Produces the EventChannel by resolving a DeviceComplianceEventsCentral and passing it to the
 * module's provideEventsChannel. The static helper rejects a null result with
 * NullPointerException.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.DeviceComplianceEventsCentral;
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideEventsChannelFactory implements Factory<EventChannel> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Supplies the DeviceComplianceEventsCentral, the type that ProvideEventStoreFactory builds.
   */
  private final Provider<DeviceComplianceEventsCentral> eventStoreProvider;

  public DeviceComplianceDaggerModule_ProvideEventsChannelFactory(DeviceComplianceDaggerModule module, Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    this.module = module;
    this.eventStoreProvider = eventStoreProvider;
  }

  @Override
  public EventChannel get() {
    // The store is resolved on each call. The channel produced here is the input that the
    // event-owner and login-trigger factories take.
    return provideEventsChannel(module, eventStoreProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideEventsChannelFactory create(DeviceComplianceDaggerModule module, Provider<DeviceComplianceEventsCentral> eventStoreProvider) {
    return new DeviceComplianceDaggerModule_ProvideEventsChannelFactory(module, eventStoreProvider);
  }

  public static EventChannel provideEventsChannel(DeviceComplianceDaggerModule instance, DeviceComplianceEventsCentral eventStore) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsChannel(eventStore));
  }
}
