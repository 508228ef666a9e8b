/*
 * Returns the KeyGuardSystem from the module's no-argument provideKeyguardSystem, with no
 * dependencies to resolve.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory implements Factory<KeyGuardSystem> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public KeyGuardSystem get() {
    // Each call goes back to the module; no instance is kept here.
    return provideKeyguardSystem(module);
  }

  public static DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideKeyguardSystemFactory(module);
  }

  public static KeyGuardSystem provideKeyguardSystem(DeviceComplianceDaggerModule instance) {
    // A null KeyGuardSystem from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardSystem());
  }
}
