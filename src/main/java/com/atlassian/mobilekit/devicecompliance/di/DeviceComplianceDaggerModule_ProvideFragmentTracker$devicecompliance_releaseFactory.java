/*
 * Supplies a DeviceComplianceDialogFragmentTracker that the module builds from a DevicePolicyApi.
 * The policy API arrives through a Provider and is fetched only when get() runs. It is then
 * passed, with the module, to the static helper, which calls the module and null-checks the
 * tracker. Direct callers of the static helper supply the policy API themselves and skip the
 * provider.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory implements Factory<DeviceComplianceDialogFragmentTracker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Not resolved at construction; get() asks it for a value each time a tracker is requested.
   */
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceComplianceDialogFragmentTracker get() {
    return provideFragmentTracker$devicecompliance_release(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory create(
      DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideFragmentTracker$devicecompliance_releaseFactory(module, devicePolicyApiProvider);
  }

  /**
   * Throws rather than returning null, so a missing tracker fails at injection time.
   */
  public static DeviceComplianceDialogFragmentTracker provideFragmentTracker$devicecompliance_release(
      DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentTracker$devicecompliance_release(devicePolicyApi));
  }
}
