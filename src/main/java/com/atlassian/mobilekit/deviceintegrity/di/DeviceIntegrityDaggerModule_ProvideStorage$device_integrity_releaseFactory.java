/*
 * Adapts the module's storage-building method to the Factory interface so a DeviceIntegrityStorage
 * can be obtained on demand through get(). Each get() pulls a clock from the held provider. It
 * passes that clock and the module to the static provide method, which calls the module and checks
 * the result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideStorage$device_integrity_releaseFactory implements Factory<DeviceIntegrityStorage> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<DeviceIntegrityClock> clockProvider;

  public DeviceIntegrityDaggerModule_ProvideStorage$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityClock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public DeviceIntegrityStorage get() {
    // No caching here: every call resolves a clock again and asks the module for a new storage.
    return provideStorage$device_integrity_release(module, clockProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideStorage$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityClock> clockProvider) {
    return new DeviceIntegrityDaggerModule_ProvideStorage$device_integrity_releaseFactory(module, clockProvider);
  }

  public static DeviceIntegrityStorage provideStorage$device_integrity_release(
      DeviceIntegrityDaggerModule instance, DeviceIntegrityClock clock) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage$device_integrity_release(clock));
  }
}
