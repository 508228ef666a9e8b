/*
 * Supplies the Clock that the component gives to the policy data source, the policy repository and
 * the scheduler, taken from the module's no-argument provideClock.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import com.atlassian.mobilekit.devicepolicydata.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicePolicyCoreDaggerModule_ProvideClockFactory implements Factory<Clock> {
  private final DevicePolicyCoreDaggerModule module;

  public DevicePolicyCoreDaggerModule_ProvideClockFactory(DevicePolicyCoreDaggerModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static DevicePolicyCoreDaggerModule_ProvideClockFactory create(DevicePolicyCoreDaggerModule module) {
    return new DevicePolicyCoreDaggerModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(DevicePolicyCoreDaggerModule instance) {
    // Each call asks the module again; a null from it becomes an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideClock());
  }
}
