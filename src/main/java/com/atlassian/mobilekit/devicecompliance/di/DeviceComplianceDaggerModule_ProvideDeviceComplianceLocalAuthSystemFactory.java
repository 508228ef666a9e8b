/*
 * Combines a BiometricSystem and a KeyGuardSystem into a DeviceComplianceLocalAuthSystem. get()
 * resolves both systems through their providers, biometric first, and passes them to the module's
 * provideDeviceComplianceLocalAuthSystem. The returned local auth system is checked for null
 * before it is handed out.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.system.BiometricSystem;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.devicecompliance.system.KeyGuardSystem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory implements Factory<DeviceComplianceLocalAuthSystem> {
  private final DeviceComplianceDaggerModule module;

  /**
   * When the component backs this provider with the biometric factory, each get() here calls the
   * module's provideBioMetricSystem again unless that binding is scoped.
   */
  private final Provider<BiometricSystem> biometricSystemProvider;

  private final Provider<KeyGuardSystem> keyGuardSystemProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory(DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider, Provider<KeyGuardSystem> keyGuardSystemProvider) {
    this.module = module;
    this.biometricSystemProvider = biometricSystemProvider;
    this.keyGuardSystemProvider = keyGuardSystemProvider;
  }

  @Override
  public DeviceComplianceLocalAuthSystem get() {
    // Both systems are resolved on every call, so a new local auth system may be built from new
    // parts each time if neither binding is scoped.
    return provideDeviceComplianceLocalAuthSystem(module, biometricSystemProvider.get(), keyGuardSystemProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory create(DeviceComplianceDaggerModule module, Provider<BiometricSystem> biometricSystemProvider, Provider<KeyGuardSystem> keyGuardSystemProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceLocalAuthSystemFactory(module, biometricSystemProvider, keyGuardSystemProvider);
  }

  public static DeviceComplianceLocalAuthSystem provideDeviceComplianceLocalAuthSystem(DeviceComplianceDaggerModule instance, BiometricSystem biometricSystem, KeyGuardSystem keyGuardSystem) {
    // This throws if the module returns null, so the local auth system is never handed out empty.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceLocalAuthSystem(biometricSystem, keyGuardSystem));
  }
}
