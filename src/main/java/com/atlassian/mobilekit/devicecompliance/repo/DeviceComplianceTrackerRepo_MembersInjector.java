/*
 * Sets the three dependency fields of an existing DeviceComplianceTrackerRepo. Each value comes
 * from a javax.inject Provider held by the injector. injectMembers calls get() on every provider
 * and hands the result to the matching static inject method, which writes it straight into the
 * repo's field. The static methods need no injector, so a caller can also set one field on its
 * own.
 */
package com.atlassian.mobilekit.devicecompliance.repo;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceTrackerRepo_MembersInjector implements
        MembersInjector<DeviceComplianceTrackerRepo> {
  /**
   * The fields are assigned in the order listed. If a provider's get() throws, the fields set
   * before it keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(DeviceComplianceTrackerRepo instance) {
    injectDevicePolicyCoreModuleApi(instance, devicePolicyCoreModuleApiProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
  }

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  /**
   * The constructor only stores the providers and resolves nothing. Each injectMembers call
   * invokes get() again, and whether that returns the same object depends on the provider.
   */
  public DeviceComplianceTrackerRepo_MembersInjector(
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  /**
   * The field is written directly with no null check. Because this class assigns it from outside
   * the repo, the repo's field cannot be private.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo.devicePolicyCoreModuleApi")
  public static void injectDevicePolicyCoreModuleApi(DeviceComplianceTrackerRepo instance,
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    instance.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo.dispatcherProvider")
  public static void injectDispatcherProvider(DeviceComplianceTrackerRepo instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo.complianceAnalytics")
  public static void injectComplianceAnalytics(DeviceComplianceTrackerRepo instance,
      DeviceComplianceAnalytics complianceAnalytics) {
    instance.complianceAnalytics = complianceAnalytics;
  }
}
