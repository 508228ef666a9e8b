/*
 * Hands out the BiometricSystem that the module's provideBioMetricSystem method returns. No other
 * dependency is needed, and each get() calls the module once more.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory implements Factory<BiometricSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public BiometricSystem get() {
    return provideBioMetricSystem(module);
  }

  public static DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideBioMetricSystemFactory(module);
  }

  public static BiometricSystem provideBioMetricSystem(DeviceComplianceDaggerModule instance) {
    // The result is checked for null, so a module that returns no biometric system fails here with
    // an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBioMetricSystem());
  }
}
