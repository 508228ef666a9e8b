/*
 * Hands out a DeviceComplianceVerificationRepo by calling the module's provide method through one
 * static helper, which both get() and direct callers use. If the module returns null, Dagger's
 * Preconditions throws a NullPointerException, so no null reaches the injected class.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory implements Factory<DeviceComplianceVerificationRepo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceVerificationRepo get() {
    return provideDeviceComplianceVerificationRepo$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepo$devicecompliance_releaseFactory(module);
  }

  /**
   * Fails fast when the module returns null, so the error points at this provider rather than at a
   * later use of the repo.
   */
  public static DeviceComplianceVerificationRepo provideDeviceComplianceVerificationRepo$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceVerificationRepo$devicecompliance_release());
  }
}
