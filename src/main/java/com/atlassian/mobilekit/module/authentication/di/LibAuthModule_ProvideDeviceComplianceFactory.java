/*
 * Exposes the DeviceComplianceModuleApi returned by LibAuthModule.provideDeviceCompliance as a
 * Dagger Factory. The module is stored at construction and is called only when an instance is
 * requested.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DeviceComplianceModuleApi through LibAuthModule.provideDeviceCompliance; a new call on each get().
 */
public final class LibAuthModule_ProvideDeviceComplianceFactory implements Factory<DeviceComplianceModuleApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDeviceComplianceFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    // Delegating to the static helper keeps the null check in one place for both get() and direct
    // static callers.
    return provideDeviceCompliance(module);
  }

  public static LibAuthModule_ProvideDeviceComplianceFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDeviceComplianceFactory(module);
  }

  public static DeviceComplianceModuleApi provideDeviceCompliance(LibAuthModule instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceCompliance());
  }
}
