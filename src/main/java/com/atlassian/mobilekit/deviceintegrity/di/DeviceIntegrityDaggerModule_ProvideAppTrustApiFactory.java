/*
 * Dagger factory for the AppTrustModuleApi binding, which needs an Android Context. get() first
 * resolves the context from its provider and then calls the module's provideAppTrustApi with it.
 * The result goes through checkNotNullFromProvides, which throws on null. The static
 * provideAppTrustApi serves callers that already hold a Context.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory implements Factory<AppTrustModuleApi> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  public DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppTrustModuleApi get() {
    // The context is looked up on every call, before the module is asked for the API.
    return provideAppTrustApi(module, contextProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory create(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider) {
    return new DeviceIntegrityDaggerModule_ProvideAppTrustApiFactory(module, contextProvider);
  }

  public static AppTrustModuleApi provideAppTrustApi(DeviceIntegrityDaggerModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppTrustApi(context));
  }
}
