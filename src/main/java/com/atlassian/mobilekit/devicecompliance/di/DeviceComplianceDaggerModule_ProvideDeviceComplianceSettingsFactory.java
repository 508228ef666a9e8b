/*
 * Exposes the DeviceComplianceSettingsApi from the module's provideDeviceComplianceSettings. No
 * other dependency is resolved, and each get() asks the module again.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory implements Factory<DeviceComplianceSettingsApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceSettingsApi get() {
    return provideDeviceComplianceSettings(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceSettingsFactory(module);
  }

  public static DeviceComplianceSettingsApi provideDeviceComplianceSettings(DeviceComplianceDaggerModule instance) {
    // A null settings object from the module makes this throw instead of passing null on to its
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceSettings());
  }
}
