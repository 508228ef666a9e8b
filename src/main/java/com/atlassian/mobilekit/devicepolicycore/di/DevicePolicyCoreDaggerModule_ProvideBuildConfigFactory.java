/*
 * Supplies BuildConfigInfo from the module's no-argument provideBuildConfig, which the component
 * passes to the policy repository.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.BuildConfigInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory implements Factory<BuildConfigInfo> {
  /**
   * The module is the only input, so no providers are needed.
   */
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    return provideBuildConfig(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideBuildConfigFactory(module);
  }

  public static BuildConfigInfo provideBuildConfig(DevicePolicyCoreDaggerModule instance) {
    // The module's method is called again on each request, and a null result is rejected with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
