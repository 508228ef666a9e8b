/*
 * Turns a DevicePolicyCoreModuleApi into the DevicePolicyApi binding by passing it to the module's
 * provideDevicePolicy method. The core is fetched from its provider on each get call.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDevicePolicyFactory implements Factory<DevicePolicyApi> {
  private final UnauthenticatedModule module;

  private final Provider<DevicePolicyCoreModuleApi> coreProvider;

  public UnauthenticatedModule_ProvideDevicePolicyFactory(UnauthenticatedModule module,
      Provider<DevicePolicyCoreModuleApi> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public DevicePolicyApi get() {
    // coreProvider.get() runs before provideDevicePolicy, so any failure while building the core
    // surfaces here, before the module method is called.
    return provideDevicePolicy(module, coreProvider.get());
  }

  public static UnauthenticatedModule_ProvideDevicePolicyFactory create(
      UnauthenticatedModule module, Provider<DevicePolicyCoreModuleApi> coreProvider) {
    return new UnauthenticatedModule_ProvideDevicePolicyFactory(module, coreProvider);
  }

  public static DevicePolicyApi provideDevicePolicy(UnauthenticatedModule instance,
      DevicePolicyCoreModuleApi core) {
    // A null from the module method is rejected here with a NullPointerException rather than being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicy(core));
  }
}
