/*
 * Dagger factory that returns the Context held by the module. Both get() and the static
 * provideContext call the module, then pass the value through checkNotNullFromProvides, which
 * throws rather than returning null.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideContextFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideContextFactory create(DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
