/*
 * Dagger factory exposing the module's DispatcherProvider binding. get() delegates to the static
 * provideDispatcherProvider, which calls the module and passes the result through
 * checkNotNullFromProvides. Storage and both integrity providers depend on this binding.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory create(DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
