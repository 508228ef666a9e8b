/*
 * Dagger factory exposing the module's clock binding. get() delegates to the static provideClock,
 * which calls the module and rejects a null result through checkNotNullFromProvides, so callers
 * always receive a non-null clock.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityClock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideClockFactory implements Factory<DeviceIntegrityClock> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideClockFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceIntegrityClock get() {
    return provideClock(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideClockFactory create(DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideClockFactory(module);
  }

  public static DeviceIntegrityClock provideClock(DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
