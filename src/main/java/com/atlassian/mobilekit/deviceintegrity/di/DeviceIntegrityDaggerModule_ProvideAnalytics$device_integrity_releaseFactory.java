/*
 * Exposes the module's analytics binding as a Dagger Factory. get() and the static helper both
 * call the module's provide method and pass its result through a null check.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideAnalytics$device_integrity_releaseFactory implements Factory<DeviceIntegrityAnalytics> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideAnalytics$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: every get() calls the module method again. Whether one analytics
   * instance is shared depends on the module or an enclosing scope.
   */
  @Override
  public DeviceIntegrityAnalytics get() {
    return provideAnalytics$device_integrity_release(module);
  }

  /**
   * Static equivalent of the constructor, taking the same module.
   */
  public static DeviceIntegrityDaggerModule_ProvideAnalytics$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideAnalytics$device_integrity_releaseFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
   * path never hands out a null DeviceIntegrityAnalytics.
   */
  public static DeviceIntegrityAnalytics provideAnalytics$device_integrity_release(
      DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics$device_integrity_release());
  }
}
