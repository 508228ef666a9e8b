/*
 * Supplies the ActivityTrackerApi by asking the module's provideActivityTrackerApi method for it.
 * The factory holds only the module, and both get() and the static helper go to that same method,
 * so each call asks the module again and keeps no earlier result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory implements Factory<ActivityTrackerApi> {
  private final DeviceComplianceDaggerModule module;

  public DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory(DeviceComplianceDaggerModule module) {
    this.module = module;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module);
  }

  public static DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory create(DeviceComplianceDaggerModule module) {
    return new DeviceComplianceDaggerModule_ProvideActivityTrackerApiFactory(module);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(DeviceComplianceDaggerModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null tracker never reaches
    // a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi());
  }
}
