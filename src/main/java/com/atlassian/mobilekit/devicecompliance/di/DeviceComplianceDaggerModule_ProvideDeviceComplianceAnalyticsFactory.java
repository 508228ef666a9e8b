/*
 * Supplies the DeviceComplianceAnalytics from the module's provideDeviceComplianceAnalytics.
 * Several other factories here take analytics through a provider, and that provider can be backed
 * by this factory.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory implements Factory<DeviceComplianceAnalytics> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceAnalytics get() {
    return provideDeviceComplianceAnalytics(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceAnalyticsFactory(module);
  }

  public static DeviceComplianceAnalytics provideDeviceComplianceAnalytics(DeviceComplianceDaggerModule instance) {
    // Returning null from the module method makes this throw, so every consumer of analytics gets
    // a non-null instance.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceAnalytics());
  }
}
