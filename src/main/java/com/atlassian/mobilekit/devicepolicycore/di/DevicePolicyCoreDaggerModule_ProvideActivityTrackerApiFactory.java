/*
 * Supplies an ActivityTrackerApi that the module builds from the Application. get reads the
 * application from its provider and calls the static provideActivityTrackerApi. The component also
 * calls that method directly when it builds the notifications handler.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory implements Factory<ActivityTrackerApi> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Application> applicationProvider;

  public DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory(DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    // The providers stay unread until get is called.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityTrackerApi get() {
    return provideActivityTrackerApi(module, applicationProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory create(DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideActivityTrackerApiFactory(module, applicationProvider);
  }

  public static ActivityTrackerApi provideActivityTrackerApi(DevicePolicyCoreDaggerModule instance, Application application) {
    // checkNotNullFromProvides throws if the module's method returns null, so this method only
    // ever returns a non-null tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityTrackerApi(application));
  }
}
