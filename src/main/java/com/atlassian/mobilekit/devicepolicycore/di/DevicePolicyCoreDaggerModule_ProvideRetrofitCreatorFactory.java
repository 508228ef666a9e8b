/*
 * Supplies DevicePolicyCoreRetrofitCreator to Dagger by calling the module's
 * provideRetrofitCreator, which takes no dependencies. get() and the static helper both go through
 * the same null check.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicycore.retrofit.DevicePolicyCoreRetrofitCreator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory implements Factory<DevicePolicyCoreRetrofitCreator> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyCoreRetrofitCreator get() {
    return provideRetrofitCreator(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideRetrofitCreatorFactory(module);
  }

  public static DevicePolicyCoreRetrofitCreator provideRetrofitCreator(DevicePolicyCoreDaggerModule instance) {
    // A null creator from the module raises an exception here, before anything that depends on the
    // creator is built.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitCreator());
  }
}
