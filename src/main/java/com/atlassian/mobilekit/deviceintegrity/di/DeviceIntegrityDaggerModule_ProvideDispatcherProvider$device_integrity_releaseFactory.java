/*
 * Exposes the module's DispatcherProvider through a Factory. Other factories here, such as the
 * reboot checker and the integrity providers, take it as one of their inputs. Each get() calls the
 * module and rejects a null result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDispatcherProvider$device_integrity_releaseFactory implements Factory<DispatcherProvider> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDispatcherProvider$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  /**
   * Calls the module anew each time. Whether every consumer sees the same dispatchers depends on
   * the module.
   */
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider$device_integrity_release(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDispatcherProvider$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDispatcherProvider$device_integrity_releaseFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so consumers never receive a null
   * dispatcher provider from here.
   */
  public static DispatcherProvider provideDispatcherProvider$device_integrity_release(
      DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider$device_integrity_release());
  }
}
