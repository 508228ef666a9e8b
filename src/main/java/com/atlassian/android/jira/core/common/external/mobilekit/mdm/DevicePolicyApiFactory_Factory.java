/*
 * Produces DevicePolicyApiFactory objects for the Dagger graph from a DevicePolicyCoreModuleApi,
 * which it keeps only as a Provider until an instance is requested. create and the constructor do
 * the same wrapping, while newInstance skips the provider when the caller already holds the module
 * API.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.mdm;

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePolicyApiFactory_Factory implements Factory<DevicePolicyApiFactory> {
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  public DevicePolicyApiFactory_Factory(
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
  }

  @Override
  public DevicePolicyApiFactory get() {
    // The module API is fetched from its provider here on every call, so a new
    // DevicePolicyApiFactory is built per get.
    return newInstance(devicePolicyCoreModuleApiProvider.get());
  }

  public static DevicePolicyApiFactory_Factory create(
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider) {
    return new DevicePolicyApiFactory_Factory(devicePolicyCoreModuleApiProvider);
  }

  public static DevicePolicyApiFactory newInstance(DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    return new DevicePolicyApiFactory(devicePolicyCoreModuleApi);
  }
}
