/*
 * Provides the KeyGuardSystem from the module: get() and the static helper both call the module's
 * provide method and pass its result through Dagger's null check.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory implements Factory<KeyGuardSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so any single-instance behaviour has to come from the
   * module or from the binding around this factory.
   */
  @Override
  public KeyGuardSystem get() {
    return provideKeyguardSystem$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideKeyguardSystem$devicecompliance_releaseFactory(module);
  }

  public static KeyGuardSystem provideKeyguardSystem$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardSystem$devicecompliance_release());
  }
}
