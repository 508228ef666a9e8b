/*
 * Builds the DeviceComplianceTrackerRepo from the device policy core API, the compliance
 * analytics, the dispatcher provider and the logout locator. The constructor and create() only
 * store the module and four providers, so nothing is resolved until get(). get() then asks each
 * provider once, in the order of provideDeviceComplianceTrackerRepo's parameters, and passes the
 * values to that module method. The repo it returns must not be null. Because the logout locator
 * arrives through a provider, the repo gets whatever the logout locator factory yields from the
 * module.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceLogoutLocator;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceTrackerRepo;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory implements Factory<DeviceComplianceTrackerRepo> {
  private final DeviceComplianceDaggerModule module;

  /**
   * This core API is also resolved by the verification repo factory, so both repos share one
   * instance only if the component scopes that binding.
   */
  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * The locator is taken on each get(), so a new repo built on a later call may receive a
   * different locator if this binding is not scoped.
   */
  private final Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider) {
    this.module = module;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.deviceComplianceLogoutLocatorProvider = deviceComplianceLogoutLocatorProvider;
  }

  @Override
  public DeviceComplianceTrackerRepo get() {
    // Resolution order is policy core API, analytics, dispatcher, locator. If any provider throws,
    // the module is never called and no repo exists.
    return provideDeviceComplianceTrackerRepo(module, devicePolicyCoreModuleApiProvider.get(), complianceAnalyticsProvider.get(), dispatcherProviderProvider.get(), deviceComplianceLogoutLocatorProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DeviceComplianceLogoutLocator> deviceComplianceLogoutLocatorProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceTrackerRepoFactory(module, devicePolicyCoreModuleApiProvider, complianceAnalyticsProvider, dispatcherProviderProvider, deviceComplianceLogoutLocatorProvider);
  }

  public static DeviceComplianceTrackerRepo provideDeviceComplianceTrackerRepo(DeviceComplianceDaggerModule instance, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi, DeviceComplianceAnalytics complianceAnalytics, DispatcherProvider dispatcherProvider, DeviceComplianceLogoutLocator deviceComplianceLogoutLocator) {
    // Callers holding resolved values can use this static form directly. The module's result is
    // still checked, and a null repo throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceTrackerRepo(devicePolicyCoreModuleApi, complianceAnalytics, dispatcherProvider, deviceComplianceLogoutLocator));
  }
}
