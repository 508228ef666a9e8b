/*
 * Returns the DeviceComplianceProductInfo that the module's provideDeviceComplianceProductInfo
 * supplies. It takes no other dependency and keeps no state beyond the module reference.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory implements Factory<DeviceComplianceProductInfo> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceProductInfo get() {
    return provideDeviceComplianceProductInfo(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceProductInfoFactory(module);
  }

  public static DeviceComplianceProductInfo provideDeviceComplianceProductInfo(DeviceComplianceDaggerModule instance) {
    // If the module returns null, this throws, so code that injects product info can rely on a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceProductInfo());
  }
}
