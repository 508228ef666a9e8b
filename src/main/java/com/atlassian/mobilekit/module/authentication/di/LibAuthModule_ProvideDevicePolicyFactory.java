/*
 * Supplies DevicePolicyApi by calling LibAuthModule.provideDevicePolicy. The factory holds nothing
 * but the module, and get() forwards to the static helper that does the call and the null check.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DevicePolicyApi through LibAuthModule.provideDevicePolicy; a new call on each get().
 */
public final class LibAuthModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final LibAuthModule module;

  public LibAuthModule_ProvideDevicePolicyFactory(LibAuthModule module) {
    this.module = module;
  }

  @Override
  public DevicePolicyApi get() {
    return provideDevicePolicy(module);
  }

  public static LibAuthModule_ProvideDevicePolicyFactory create(LibAuthModule module) {
    return new LibAuthModule_ProvideDevicePolicyFactory(module);
  }

  public static DevicePolicyApi provideDevicePolicy(LibAuthModule instance) {
    // If the module returns null, a NullPointerException is thrown here instead of a null reaching
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy());
  }
}
