/*
 * Supplies the ShadowModeFeatureFlag from the module's no-argument provideShadowModeFeatureFlag.
 * get() only delegates to the static helper with the stored module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.events.triggers.ShadowModeFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory implements Factory<ShadowModeFeatureFlag> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public ShadowModeFeatureFlag get() {
    return provideShadowModeFeatureFlag(module);
  }

  public static DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideShadowModeFeatureFlagFactory(module);
  }

  public static ShadowModeFeatureFlag provideShadowModeFeatureFlag(DeviceComplianceDaggerModule instance) {
    // Each get() asks the module again. A null return throws through checkNotNullFromProvides
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideShadowModeFeatureFlag());
  }
}
