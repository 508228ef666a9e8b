/*
 * Wraps the module's clock binding in a Factory. Each request calls the module's provide method
 * and rejects a null result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideClock$device_integrity_releaseFactory implements Factory<DeviceIntegrityClock> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideClock$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper on every call without caching, so the module decides whether
   * clocks are reused.
   */
  @Override
  public DeviceIntegrityClock get() {
    return provideClock$device_integrity_release(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideClock$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideClock$device_integrity_releaseFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException here instead of reaching the code that
   * receives the clock.
   */
  public static DeviceIntegrityClock provideClock$device_integrity_release(
      DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock$device_integrity_release());
  }
}
