/*
 * Supplies a DeviceComplianceTrackerRepo to the Dagger object graph by calling the module's
 * provide method and rejecting a null result. The get() path and the static path both end in the
 * same null-checked module call. A caller that holds a module reference can therefore get the repo
 * with or without a factory object.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory implements Factory<DeviceComplianceTrackerRepo> {
  /**
   * The module's provide method is called on every get(). The factory itself keeps no cached repo.
   */
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceTrackerRepo get() {
    return provideDeviceComplianceTrackerRepo$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepo$devicecompliance_releaseFactory(module);
  }

  public static DeviceComplianceTrackerRepo provideDeviceComplianceTrackerRepo$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceTrackerRepo$devicecompliance_release());
  }
}
