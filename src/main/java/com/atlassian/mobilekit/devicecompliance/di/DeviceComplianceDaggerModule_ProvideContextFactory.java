/*
 * Returns the Android Context that the module's provideContext supplies, and it throws if that
 * Context is null. Every get() asks the module again.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideContextFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DeviceComplianceDaggerModule_ProvideContextFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DeviceComplianceDaggerModule instance) {
    // Any Context handed out through this path is not null, because checkNotNullFromProvides
    // throws before returning one.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
