/*
 * Returns the DevicePolicyCoreModuleApi produced by the module's no-argument
 * provideDevicePolicyCoreModuleApi, with no other dependencies to resolve.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory implements Factory<DevicePolicyCoreModuleApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    // Every call reaches the module method again; whether the same object comes back depends on
    // the module.
    return provideDevicePolicyCoreModuleApi(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApiFactory(module);
  }

  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi(DeviceComplianceDaggerModule instance) {
    // Throws NullPointerException if the module returns null, instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi());
  }
}
