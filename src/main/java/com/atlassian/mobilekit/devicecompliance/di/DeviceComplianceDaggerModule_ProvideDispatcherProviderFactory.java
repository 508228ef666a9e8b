/*
 * Supplies the DispatcherProvider from the module's no-argument provideDispatcherProvider. The
 * event-owner, reporter and event-store factories here all take this type as an input.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // The module method runs on every call; nothing is kept here.
    return provideDispatcherProvider(module);
  }

  public static DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DeviceComplianceDaggerModule instance) {
    // A null dispatcher provider from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
