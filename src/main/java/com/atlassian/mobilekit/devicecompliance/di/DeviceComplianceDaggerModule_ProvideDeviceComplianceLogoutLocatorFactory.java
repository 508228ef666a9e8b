/*
 * Supplies the DeviceComplianceLogoutLocator straight from the module's
 * provideDeviceComplianceLogoutLocator. This locator is also among the inputs that the tracker
 * repo factory resolves through its provider.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory implements Factory<DeviceComplianceLogoutLocator> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceLogoutLocator get() {
    return provideDeviceComplianceLogoutLocator(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceLogoutLocatorFactory(module);
  }

  public static DeviceComplianceLogoutLocator provideDeviceComplianceLogoutLocator(DeviceComplianceDaggerModule instance) {
    // The not-null check means the tracker repo and any other consumer never receive a null logout
    // locator.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceLogoutLocator());
  }
}
