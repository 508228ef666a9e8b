/*
 * Publishes the Android Context held by the module through a Factory. Each get() asks the module
 * again and rejects null.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideContext$device_integrity_releaseFactory implements Factory<Context> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideContext$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  /**
   * Always goes through the static helper, so the null check applies on every call.
   */
  @Override
  public Context get() {
    return provideContext$device_integrity_release(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideContext$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideContext$device_integrity_releaseFactory(module);
  }

  /**
   * The module chooses which Context is returned. This helper only guarantees the result is not
   * null.
   */
  public static Context provideContext$device_integrity_release(
      DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext$device_integrity_release());
  }
}
