/*
 * Supplies a DevicePolicyApi from the module. The module's result passes through Dagger's null
 * check before either get() or the static helper returns it.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory implements Factory<DevicePolicyApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  /**
   * Takes no dependencies, so the result depends only on the module, and each call invokes its
   * provide method again.
   */
  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicy$devicecompliance_releaseFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of an injected null.
   */
  public static DevicePolicyApi provideDevicePolicy$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy$devicecompliance_release());
  }
}
