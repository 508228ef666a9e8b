/*
 * Presents the module's clock method as a Factory<Clock>: get() calls the static provide method,
 * which asks the module for a Clock and throws NullPointerException if it returns null.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory implements Factory<Clock> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory(
      DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    // No dependencies and no caching, so every call reruns the module method.
    return provideClock$devicepolicy_core_release(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory create(
      DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideClock$devicepolicy_core_releaseFactory(module);
  }

  /**
   * Usable directly when the module instance is already at hand, without building a factory.
   */
  public static Clock provideClock$devicepolicy_core_release(DevicePolicyCoreDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClock$devicepolicy_core_release());
  }
}
