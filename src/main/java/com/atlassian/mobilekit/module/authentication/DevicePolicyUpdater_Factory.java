/*
 * Supplies DevicePolicyUpdater instances to a Dagger graph: get() reads the policy API from its
 * provider at call time and passes it to the one-argument constructor through newInstance, so the
 * updater uses its default dispatcher provider.
 */
package com.atlassian.mobilekit.module.authentication;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DevicePolicyUpdater from its dependencies; a new one on each call.
 */
public final class DevicePolicyUpdater_Factory implements Factory<DevicePolicyUpdater> {
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  public DevicePolicyUpdater_Factory(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
  }

  @Override
  public DevicePolicyUpdater get() {
    // The provider is read on every get(), so whether updaters share one policy API depends on how
    // that provider is bound.
    return newInstance(devicePolicyCoreModuleApiProvider.get());
  }

  public static DevicePolicyUpdater_Factory create(Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    return new DevicePolicyUpdater_Factory(devicePolicyCoreModuleApiProvider);
  }

  public static DevicePolicyUpdater newInstance(DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    return new DevicePolicyUpdater(devicePolicyCoreModuleApi);
  }
}
