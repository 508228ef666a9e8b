/*
 * Supplies a Context that the module derives from the Application; the component uses it for the
 * MobileKit scheduler, the app restrictions data source and the silent push store.
 */
package com.atlassian.mobilekit.devicepolicycore.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevicePolicyCoreDaggerModule_ProvideContextFactory implements Factory<Context> {
  private final DevicePolicyCoreDaggerModule module;

  private final Provider<Application> applicationProvider;

  public DevicePolicyCoreDaggerModule_ProvideContextFactory(DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The application is read from its provider on every get.
    return provideContext(module, applicationProvider.get());
  }

  public static DevicePolicyCoreDaggerModule_ProvideContextFactory create(DevicePolicyCoreDaggerModule module, Provider<Application> applicationProvider) {
    return new DevicePolicyCoreDaggerModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(DevicePolicyCoreDaggerModule instance, Application application) {
    // A null Context from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
