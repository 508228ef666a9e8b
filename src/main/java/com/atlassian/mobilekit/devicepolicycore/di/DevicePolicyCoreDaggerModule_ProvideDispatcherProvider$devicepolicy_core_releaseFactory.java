/*
 * Presents the module's DispatcherProvider method as a Factory, the type the data-source and
 * scheduler factories in this package take through providers. get() forwards to the static provide
 * method, which calls the module and rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory implements Factory<DispatcherProvider> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    // No inputs and no caching; every call reruns the module method.
    return provideDispatcherProvider$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDispatcherProvider$devicepolicy_core_releaseFactory(module);
  }

  public static DispatcherProvider provideDispatcherProvider$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider$devicepolicy_core_release());
  }
}
