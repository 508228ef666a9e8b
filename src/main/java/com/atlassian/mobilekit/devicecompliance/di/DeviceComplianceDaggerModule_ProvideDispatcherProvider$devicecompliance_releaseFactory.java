/*
 * Provides the DispatcherProvider from the module. The get() path and the static path go through
 * one null-checked call, so both behave the same.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory implements Factory<DispatcherProvider> {
  /**
   * Kept for the factory's lifetime. create() and the constructor only store it; the module method
   * first runs on get().
   */
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider$devicecompliance_release(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDispatcherProvider$devicecompliance_releaseFactory(module);
  }

  /**
   * Throws NullPointerException instead of returning null if the module yields no dispatcher
   * provider.
   */
  public static DispatcherProvider provideDispatcherProvider$devicecompliance_release(
      DeviceComplianceDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider$devicecompliance_release());
  }
}
