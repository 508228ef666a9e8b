/*
 * Builds the DeviceComplianceModuleApi from five inputs: anonymous tracking, the Application, a
 * DevicePolicyApi, a DevicePolicyCoreModuleApi and an ExperimentsClient. The constructor and
 * create only store the module and the providers. get() resolves each provider in turn and hands
 * the values to UnauthenticatedModule.provideDeviceComplianceModule. The static
 * provideDeviceComplianceModule does the module call and the null check, so it can also be used
 * with values already in hand.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnauthenticatedModule_ProvideDeviceComplianceModuleFactory implements Factory<DeviceComplianceModuleApi> {
  private final UnauthenticatedModule module;

  /**
   * This provider comes first in the constructor and in get(), so the tracking instance is
   * obtained before the Application.
   */
  private final Provider<AtlassianAnonymousTracking> trackingProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  /**
   * Supplies the DevicePolicyCoreModuleApi, which is passed as the devicePolicyCoreModuleApi
   * argument alongside the DevicePolicyApi from the previous provider.
   */
  private final Provider<DevicePolicyCoreModuleApi> coreProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public UnauthenticatedModule_ProvideDeviceComplianceModuleFactory(
      UnauthenticatedModule module, Provider<AtlassianAnonymousTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> coreProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.applicationProvider = applicationProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.coreProvider = coreProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public DeviceComplianceModuleApi get() {
    // Arguments are evaluated left to right: tracking, application, device policy, core,
    // experiments. An exception from any provider stops the call before the module method runs.
    return provideDeviceComplianceModule(module, trackingProvider.get(), applicationProvider.get(), devicePolicyApiProvider.get(), coreProvider.get(), experimentsClientProvider.get());
  }

  public static UnauthenticatedModule_ProvideDeviceComplianceModuleFactory create(
      UnauthenticatedModule module, Provider<AtlassianAnonymousTracking> trackingProvider,
      Provider<Application> applicationProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DevicePolicyCoreModuleApi> coreProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new UnauthenticatedModule_ProvideDeviceComplianceModuleFactory(module, trackingProvider, applicationProvider, devicePolicyApiProvider, coreProvider, experimentsClientProvider);
  }

  public static DeviceComplianceModuleApi provideDeviceComplianceModule(
      UnauthenticatedModule instance, AtlassianAnonymousTracking atlassianAnonymousTracking,
      Application application, DevicePolicyApi devicePolicyApi,
      DevicePolicyCoreModuleApi devicePolicyCoreModuleApi, ExperimentsClient experimentsClient) {
    // A null DeviceComplianceModuleApi from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceModule(atlassianAnonymousTracking, application, devicePolicyApi, devicePolicyCoreModuleApi, experimentsClient));
  }
}
