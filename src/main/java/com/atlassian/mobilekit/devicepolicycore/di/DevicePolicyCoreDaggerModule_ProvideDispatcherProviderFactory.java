/*
 * Supplies the DispatcherProvider to Dagger. get() calls the module's provideDispatcherProvider,
 * which needs no dependencies, and the static helper throws on a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDispatcherProviderFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider(DevicePolicyCoreDaggerModule instance) {
    // A null from the module becomes an exception at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
