/*
 * Exposes the module's DevicePolicyCoreModuleApi as a Dagger Factory: get() delegates to a static
 * method that calls the module and rejects a null result. The static form lets a caller that
 * already holds the module call it directly, without building the factory object.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory implements Factory<DevicePolicyCoreModuleApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreModuleApi get() {
    return provideDevicePolicyCoreModuleApi$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyCoreModuleApi$devicecompliance_releaseFactory(module);
  }

  /**
   * A null from the module throws here rather than being injected.
   */
  public static DevicePolicyCoreModuleApi provideDevicePolicyCoreModuleApi$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyCoreModuleApi$devicecompliance_release());
  }
}
