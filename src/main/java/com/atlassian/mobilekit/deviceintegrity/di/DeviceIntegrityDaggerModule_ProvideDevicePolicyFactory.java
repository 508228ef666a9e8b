/*
 * Dagger factory exposing the module's DevicePolicyApi binding. get() delegates to the static
 * provideDevicePolicy, which calls the module and passes the result through
 * checkNotNullFromProvides, so a null policy fails at injection time.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory create(DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
