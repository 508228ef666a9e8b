/*
 * Injects five collaborators into an existing DeviceComplianceChecker: a DevicePolicyApi, the
 * local auth system, a dialog fragment tracker, compliance analytics and the device integrity API.
 * The constructor keeps one Provider per collaborator. injectMembers resolves them with get() and
 * passes each result to a static setter that writes the checker's field. Unlike the repo
 * injectors, this one receives policy through DevicePolicyApi rather than the policy core module
 * API.
 */
package com.atlassian.mobilekit.devicecompliance.util;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceChecker_MembersInjector implements
        MembersInjector<DeviceComplianceChecker> {
  /**
   * Runs the five setters in sequence. If a provider throws, the remaining setters are skipped and
   * the earlier fields are already assigned.
   */
  @Override
  public void injectMembers(DeviceComplianceChecker instance) {
    injectDevicePolicyApi(instance, devicePolicyApiProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    injectDialogFragmentTracker(instance, dialogFragmentTrackerProvider.get());
    injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
    injectDeviceIntegrity(instance, deviceIntegrityProvider.get());
  }

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

  /**
   * DeviceComplianceDialogFragmentTracker is used without an import, so it belongs to this same
   * util package.
   */
  private final Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityProvider;

  public DeviceComplianceChecker_MembersInjector(
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider,
      Provider<DeviceComplianceDialogFragmentTracker> dialogFragmentTrackerProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityProvider) {
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.dialogFragmentTrackerProvider = dialogFragmentTrackerProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.deviceIntegrityProvider = deviceIntegrityProvider;
  }

  /**
   * Writes the field directly with no null check, so a null returned by the provider is stored in
   * the checker as it is.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker.devicePolicyApi")
  public static void injectDevicePolicyApi(DeviceComplianceChecker instance,
      DevicePolicyApi devicePolicyApi) {
    instance.devicePolicyApi = devicePolicyApi;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker.localAuthSystem")
  public static void injectLocalAuthSystem(DeviceComplianceChecker instance,
      DeviceComplianceLocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker.dialogFragmentTracker")
  public static void injectDialogFragmentTracker(DeviceComplianceChecker instance,
      DeviceComplianceDialogFragmentTracker dialogFragmentTracker) {
    instance.dialogFragmentTracker = dialogFragmentTracker;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker.complianceAnalytics")
  public static void injectComplianceAnalytics(DeviceComplianceChecker instance,
      DeviceComplianceAnalytics complianceAnalytics) {
    instance.complianceAnalytics = complianceAnalytics;
  }

  /**
   * The target field is named deviceIntegrity, not deviceIntegrityModuleApi as in the verification
   * repo. The annotation string must match this shorter name.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.util.DeviceComplianceChecker.deviceIntegrity")
  public static void injectDeviceIntegrity(DeviceComplianceChecker instance,
      DeviceIntegrityModuleApi deviceIntegrity) {
    instance.deviceIntegrity = deviceIntegrity;
  }
}
