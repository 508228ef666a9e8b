/*
 * Supplies DevicePolicyDataApi to Dagger by calling the module's provideDevicePolicyDataApi, which
 * takes no dependencies. get() delegates to the static helper, which rejects a null result.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory implements Factory<DevicePolicyDataApi> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyDataApi get() {
    return provideDevicePolicyDataApi(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideDevicePolicyDataApiFactory(module);
  }

  public static DevicePolicyDataApi provideDevicePolicyDataApi(DevicePolicyCoreDaggerModule instance) {
    // Throws rather than return null, so a module method that yields null fails at injection time
    // instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyDataApi());
  }
}
