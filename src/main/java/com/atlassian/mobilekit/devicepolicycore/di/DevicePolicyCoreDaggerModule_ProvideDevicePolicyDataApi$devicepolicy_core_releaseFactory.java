/*
 * Presents the module's DevicePolicyDataApi method as a Factory; the scheduler factory in this
 * package takes a provider of this same type. get() forwards to the static provide method, which
 * calls the module and rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory implements Factory<DevicePolicyDataApi> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyDataApi get() {
    // Takes no inputs, so repeated calls just rerun the module method.
    return provideDevicePolicyDataApi$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApi$devicepolicy_core_releaseFactory(module);
  }

  public static DevicePolicyDataApi provideDevicePolicyDataApi$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyDataApi$devicepolicy_core_release());
  }
}
