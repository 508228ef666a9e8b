/*
 * Builds a DevicePolicyReporter from a dispatcher provider, the policy API and the compliance
 * analytics. The constructor only stores the providers. get() resolves all three in argument order
 * and passes them, with the module, to the static provideDevicePolicyReporter, which calls the
 * module and throws NullPointerException on a null result.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.analytics.DevicePolicyReporter;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory implements Factory<DevicePolicyReporter> {
  private final DeviceComplianceDaggerModule module;

  /**
   * Holds a provider of a DispatcherProvider; get() unwraps it once so the module receives the
   * DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  public DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    this.module = module;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
  }

  @Override
  public DevicePolicyReporter get() {
    // Resolved on each call in this order: dispatcher, then policy API, then analytics. A failure
    // in one stops the rest from being resolved.
    return provideDevicePolicyReporter(module, dispatcherProviderProvider.get(), devicePolicyApiProvider.get(), complianceAnalyticsProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory create(DeviceComplianceDaggerModule module, Provider<DispatcherProvider> dispatcherProviderProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider) {
    return new DeviceComplianceDaggerModule_ProvideDevicePolicyReporterFactory(module, dispatcherProviderProvider, devicePolicyApiProvider, complianceAnalyticsProvider);
  }

  public static DevicePolicyReporter provideDevicePolicyReporter(DeviceComplianceDaggerModule instance, DispatcherProvider dispatcherProvider, DevicePolicyApi devicePolicyApi, DeviceComplianceAnalytics complianceAnalytics) {
    // Callers that already hold the three values can invoke this directly and bypass the
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.provideDevicePolicyReporter(dispatcherProvider, devicePolicyApi, complianceAnalytics));
  }
}
