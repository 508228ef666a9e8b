/*
 * Builds the DeviceComplianceVerificationRepo from five inputs: the device policy core API, the
 * shared compliance state, the login evaluation trigger, the compliance analytics and the
 * dispatcher provider. All five are kept as providers and resolved only inside get(). get() passes
 * them in the parameter order of the module's provideDeviceComplianceVerificationRepo and rejects
 * a null result. Like the checker factory, it receives its ComplianceState through a provider, so
 * whether the repo and the checker see one state object depends on how the component scopes the
 * state binding.
 */
package com.atlassian.mobilekit.devicecompliance.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.devicecompliance.analytics.DeviceComplianceAnalytics;
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState;
import com.atlassian.mobilekit.devicecompliance.events.triggers.LoginEvalTrigger;
import com.atlassian.mobilekit.devicecompliance.repo.DeviceComplianceVerificationRepo;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory implements Factory<DeviceComplianceVerificationRepo> {
  private final DeviceComplianceDaggerModule module;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider;

  /**
   * Whatever ComplianceState this provider yields is the one the repo uses. If the binding is not
   * scoped, each get() may hand a newly derived state to the new repo.
   */
  private final Provider<ComplianceState> globalStateProvider;

  /**
   * The LoginEvalTrigger is a separate dependency from the AppTrigger and is resolved through its
   * own provider, so this factory does not depend on how the app trigger is built.
   */
  private final Provider<LoginEvalTrigger> loginEvalTriggerProvider;

  private final Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory(DeviceComplianceDaggerModule module, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<ComplianceState> globalStateProvider, Provider<LoginEvalTrigger> loginEvalTriggerProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.devicePolicyCoreModuleApiProvider = devicePolicyCoreModuleApiProvider;
    this.globalStateProvider = globalStateProvider;
    this.loginEvalTriggerProvider = loginEvalTriggerProvider;
    this.complianceAnalyticsProvider = complianceAnalyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceComplianceVerificationRepo get() {
    // The five providers are called left to right, ending with the dispatcher. An exception from
    // any of them aborts the build before the module method runs.
    return provideDeviceComplianceVerificationRepo(module, devicePolicyCoreModuleApiProvider.get(), globalStateProvider.get(), loginEvalTriggerProvider.get(), complianceAnalyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory create(DeviceComplianceDaggerModule module, Provider<DevicePolicyCoreModuleApi> devicePolicyCoreModuleApiProvider, Provider<ComplianceState> globalStateProvider, Provider<LoginEvalTrigger> loginEvalTriggerProvider, Provider<DeviceComplianceAnalytics> complianceAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceComplianceDaggerModule_ProvideDeviceComplianceVerificationRepoFactory(module, devicePolicyCoreModuleApiProvider, globalStateProvider, loginEvalTriggerProvider, complianceAnalyticsProvider, dispatcherProviderProvider);
  }

  public static DeviceComplianceVerificationRepo provideDeviceComplianceVerificationRepo(DeviceComplianceDaggerModule instance, DevicePolicyCoreModuleApi devicePolicyCoreModuleApi, ComplianceState globalState, LoginEvalTrigger loginEvalTrigger, DeviceComplianceAnalytics complianceAnalytics, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws if the module returns null, so a verification repo obtained
    // through this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceComplianceVerificationRepo(devicePolicyCoreModuleApi, globalState, loginEvalTrigger, complianceAnalytics, dispatcherProvider));
  }
}
