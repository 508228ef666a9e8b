/*
 * Turns the module's DevicePolicyApi binding into a Factory. get() calls the module's provide
 * method and fails with a NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDevicePolicy$device_integrity_releaseFactory implements Factory<DevicePolicyApi> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDevicePolicy$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  /**
   * Calls the module every time without caching. Reuse of one policy object is up to the module or
   * an enclosing scope.
   */
  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy$device_integrity_release(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDevicePolicy$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDevicePolicy$device_integrity_releaseFactory(module);
  }

  /**
   * Can be called directly with a module instance when no factory is needed; the same null check
   * applies.
   */
  public static DevicePolicyApi provideDevicePolicy$device_integrity_release(
      DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy$device_integrity_release());
  }
}
