/*
 * Dagger factory exposing the module's analytics binding. get() and the static provideAnalytics
 * both delegate to the module and pass its result through checkNotNullFromProvides. That check
 * throws if the provides method returned null, so this factory never hands out a null analytics
 * object.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIntegrityDaggerModule_ProvideAnalyticsFactory implements Factory<DeviceIntegrityAnalytics> {
  private final DeviceIntegrityDaggerModule module;

  public DeviceIntegrityDaggerModule_ProvideAnalyticsFactory(DeviceIntegrityDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeviceIntegrityAnalytics get() {
    return provideAnalytics(module);
  }

  public static DeviceIntegrityDaggerModule_ProvideAnalyticsFactory create(DeviceIntegrityDaggerModule module) {
    return new DeviceIntegrityDaggerModule_ProvideAnalyticsFactory(module);
  }

  public static DeviceIntegrityAnalytics provideAnalytics(DeviceIntegrityDaggerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
