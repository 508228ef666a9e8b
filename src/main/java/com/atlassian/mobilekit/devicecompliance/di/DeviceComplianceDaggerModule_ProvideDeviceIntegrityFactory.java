/*
 * Produces the DeviceIntegrityModuleApi by resolving a DevicePolicyApi and passing it to the
 * module's provideDeviceIntegrity. get() delegates to the static helper, which throws
 * NullPointerException if the module returns null.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory implements Factory<DeviceIntegrityModuleApi> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceIntegrityModuleApi get() {
    // Nothing is cached: each get() fetches the policy API again and calls provideDeviceIntegrity
    // again.
    return provideDeviceIntegrity(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceIntegrityFactory(module, devicePolicyApiProvider);
  }

  public static DeviceIntegrityModuleApi provideDeviceIntegrity(DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    // The integrity event-owner and update-trigger factories both take this same API type as an
    // input.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIntegrity(devicePolicyApi));
  }
}
