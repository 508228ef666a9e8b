/*
 * Supplies a DeviceComplianceDialogFragmentTracker built by the module's provideFragmentTracker
 * from a resolved DevicePolicyApi. get() resolves the API and delegates to the static helper,
 * which throws NullPointerException on a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceDialogFragmentTracker;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory implements Factory<DeviceComplianceDialogFragmentTracker> {
  private final DeviceComplianceDaggerModule module;

  /**
   * The policy API is the tracker's only input and is fetched anew on every get() call.
   */
  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public DeviceComplianceDialogFragmentTracker get() {
    return provideFragmentTracker(module, devicePolicyApiProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new DeviceComplianceDaggerModule_ProvideFragmentTrackerFactory(module, devicePolicyApiProvider);
  }

  public static DeviceComplianceDialogFragmentTracker provideFragmentTracker(DeviceComplianceDaggerModule instance, DevicePolicyApi devicePolicyApi) {
    // Callers that already have a DevicePolicyApi can build the tracker here without any provider;
    // the null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentTracker(devicePolicyApi));
  }
}
