/*
 * Presents the module's method for a DevicePolicyCoreRetrofitCreator as a Factory; get() forwards
 * to the static provide method, which calls the module and throws NullPointerException if it
 * returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory implements Factory<DevicePolicyCoreRetrofitCreator> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRetrofitCreator get() {
    // No dependencies and no caching here, so each call asks the module again.
    return provideRetrofitCreator$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRetrofitCreator$devicepolicy_core_releaseFactory(module);
  }

  /**
   * Static entry point for code that holds the module and wants the creator without a factory
   * instance.
   */
  public static DevicePolicyCoreRetrofitCreator provideRetrofitCreator$devicepolicy_core_release(
      DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCreator$devicepolicy_core_release());
  }
}
