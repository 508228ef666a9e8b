/*
 * Builds a DeviceIntegrityModuleApi from a DevicePolicyApi and a DeviceComplianceProductInfo,
 * which the module's provide method receives. create() and the constructor only store the module
 * and the two providers, so nothing is resolved until get() runs. get() then resolves both
 * dependencies and hands them to the static helper, which forwards them to the module and
 * null-checks the result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceProductInfo;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrity$devicecompliance_releaseFactory implements Factory<DeviceIntegrityModuleApi> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceProductInfo> productInfoProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrity$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceProductInfo> productInfoProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.productInfoProvider = productInfoProvider;
  }

  @Override
  public DeviceIntegrityModuleApi get() {
    // Each call asks both providers again; whether that yields shared or fresh instances depends
    // on how they are bound, not on this factory. Java evaluates the arguments left to right, so
    // the policy API is resolved before the product info.
    return provideDeviceIntegrity$devicecompliance_release(module, devicePolicyApiProvider.get(), productInfoProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrity$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceProductInfo> productInfoProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrity$devicecompliance_releaseFactory(module, devicePolicyApiProvider, productInfoProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers
   * entirely.
   */
  public static DeviceIntegrityModuleApi provideDeviceIntegrity$devicecompliance_release(
      DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi, DeviceComplianceProductInfo productInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrity$devicecompliance_release(devicePolicyApi, productInfo));
  }
}
