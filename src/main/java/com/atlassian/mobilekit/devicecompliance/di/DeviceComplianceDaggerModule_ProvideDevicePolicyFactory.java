/*
 * Returns the DevicePolicyApi from the module's provideDevicePolicy, which takes no arguments;
 * several other factories here take this type as an input.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    // No caching: each get() calls the module again.
    return provideDevicePolicy(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(DeviceComplianceDaggerModule instance) {
    // A null policy API from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
