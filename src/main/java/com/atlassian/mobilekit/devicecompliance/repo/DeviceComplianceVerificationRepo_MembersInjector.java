/*
 * Fills seven dependency fields of an existing DeviceComplianceVerificationRepo: an Android
 * Context, a dispatcher provider, the local auth system, the policy core module API, analytics,
 * the settings API and the device integrity API. Each value comes from its own Provider, passed to
 * the constructor. injectMembers resolves every provider with get() and sends the result through a
 * static inject method that assigns the repo's field. Those static methods need no injector
 * instance, so any one field can also be set by itself.
 */
package com.atlassian.mobilekit.devicecompliance.repo;

import dagger.internal.InjectedFieldSignature;
import android.content.Context;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceSettingsApi;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.system.DeviceComplianceLocalAuthSystem;
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModuleApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceComplianceVerificationRepo_MembersInjector implements
        MembersInjector<DeviceComplianceVerificationRepo> {
  /**
   * The fields are assigned in the order listed, context first and device integrity last. A
   * failing get() stops the sequence, so earlier fields are already set and later ones are
   * untouched. No value is checked for null before it is stored.
   */
  @Override
  public void injectMembers(DeviceComplianceVerificationRepo instance) {
    injectContext(instance, contextProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalAuthSystem(instance, localAuthSystemProvider.get());
    injectDevicePolicyCoreModuleApi(instance, devicePolicyCoreModuleApiProvider.get());
    injectComplianceAnalytics(instance, complianceAnalyticsProvider.get());
    injectDeviceComplianceSettings(instance, deviceComplianceSettingsProvider.get());
    injectDeviceIntegrityModuleApi(instance, deviceIntegrityModuleApiProvider.get());
  }

  /**
   * Holding a Provider rather than a Context means the Context is fetched only when injectMembers
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DeviceComplianceSettingsApi> deviceComplianceSettingsProvider;

  private final Provider<DeviceIntegrityModuleApi> deviceIntegrityModuleApiProvider;

  /**
   * Every parameter has a different Provider type argument. Passing them in the wrong order
   * therefore fails to compile instead of wiring a value into the wrong field.
   */
  public DeviceComplianceVerificationRepo_MembersInjector(
      Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceComplianceLocalAuthSystem> localAuthSystemProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider,
      Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider,
      Provider<DeviceComplianceSettingsApi> deviceComplianceSettingsProvider,
      Provider<DeviceIntegrityModuleApi> deviceIntegrityModuleApiProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localAuthSystemProvider = localAuthSystemProvider;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.deviceComplianceSettingsProvider = deviceComplianceSettingsProvider;
    this.deviceIntegrityModuleApiProvider = deviceIntegrityModuleApiProvider;
  }

  /**
   * Stores whatever Context it is given. Which Context that is, and how long it lives, is decided
   * by the binding behind contextProvider.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.context")
  public static void injectContext(DeviceComplianceVerificationRepo instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.dispatcherProvider")
  public static void injectDispatcherProvider(DeviceComplianceVerificationRepo instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The annotation names the fully qualified field this setter writes. That string must name the
   * same field the body assigns, here localAuthSystem.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.localAuthSystem")
  public static void injectLocalAuthSystem(DeviceComplianceVerificationRepo instance,
      DeviceComplianceLocalAuthSystem localAuthSystem) {
    instance.localAuthSystem = localAuthSystem;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.devicePolicyCoreModuleApi")
  public static void injectDevicePolicyCoreModuleApi(DeviceComplianceVerificationRepo instance,
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApi) {
    instance.devicePolicyCoreModuleApi = devicePolicyCoreModuleApi;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.complianceAnalytics")
  public static void injectComplianceAnalytics(DeviceComplianceVerificationRepo instance,
      DeviceComplianceAnalytics complianceAnalytics) {
    instance.complianceAnalytics = complianceAnalytics;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.deviceComplianceSettings")
  public static void injectDeviceComplianceSettings(DeviceComplianceVerificationRepo instance,
      DeviceComplianceSettingsApi deviceComplianceSettings) {
    instance.deviceComplianceSettings = deviceComplianceSettings;
  }

  /**
   * This is the last of the seven setters that injectMembers calls. Like the others, it overwrites
   * any value the field already holds.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo.deviceIntegrityModuleApi")
  public static void injectDeviceIntegrityModuleApi(DeviceComplianceVerificationRepo instance,
      DeviceIntegrityModuleApi deviceIntegrityModuleApi) {
    instance.deviceIntegrityModuleApi = deviceIntegrityModuleApi;
  }
}
