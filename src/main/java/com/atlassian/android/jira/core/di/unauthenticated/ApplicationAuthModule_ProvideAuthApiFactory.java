/*
 * Creates the AuthApi binding from ApplicationAuthModule.provideAuthApi. It feeds that method a
 * Context, anonymous tracking, the device policy core API, a DevicePolicyApiFactory, a device
 * compliance API and an experiments client. The constructor and create() only keep the providers;
 * get() resolves all six and calls the module on every invocation. The EUS factory in this package
 * takes an AuthApi of the same type as its input.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.content.Context;

import com.atlassian.android.jira.core.common.external.mobilekit.mdm.DevicePolicyApiFactory;
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.AuthApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAuthModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ApplicationAuthModule module;

  /**
   * A plain Context is requested here, while the sibling factories in this package ask for an
   * Application.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<DevicePolicyCoreModuleApi> devicePolicyCoreApiProvider;

  /**
   * A factory is passed instead of a built DevicePolicyApi, which leaves construction of the
   * policy API to the module method.
   */
  private final Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider;

  private final Provider<DeviceComplianceModuleApi> devicePolicyComplianceApiProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public ApplicationAuthModule_ProvideAuthApiFactory(ApplicationAuthModule module,
      Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreApiProvider,
      Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider,
      Provider<DeviceComplianceModuleApi> devicePolicyComplianceApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.devicePolicyCoreApiProvider = devicePolicyCoreApiProvider;
    this.devicePolicyApiFactoryProvider = devicePolicyApiFactoryProvider;
    this.devicePolicyComplianceApiProvider = devicePolicyComplianceApiProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public AuthApi get() {
    // The evaluation order is context, tracking, core policy, policy factory, compliance, then
    // experiments. If any provider throws, the call stops before the module method runs.
    return provideAuthApi(module, contextProvider.get(), anonymousTrackingProvider.get(), devicePolicyCoreApiProvider.get(), devicePolicyApiFactoryProvider.get(), devicePolicyComplianceApiProvider.get(), experimentsClientProvider.get());
  }

  /**
   * The parameter order must match the constructor. All six provider types differ, so a misordered
   * argument fails to compile.
   */
  public static ApplicationAuthModule_ProvideAuthApiFactory create(
      ApplicationAuthModule module, Provider<Context> contextProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyCoreModuleApi> devicePolicyCoreApiProvider,
      Provider<DevicePolicyApiFactory> devicePolicyApiFactoryProvider,
      Provider<DeviceComplianceModuleApi> devicePolicyComplianceApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new ApplicationAuthModule_ProvideAuthApiFactory(module, contextProvider, anonymousTrackingProvider, devicePolicyCoreApiProvider, devicePolicyApiFactoryProvider, devicePolicyComplianceApiProvider, experimentsClientProvider);
  }

  public static AuthApi provideAuthApi(ApplicationAuthModule instance, Context context,
      AtlassianAnonymousTracking anonymousTracking, DevicePolicyCoreModuleApi devicePolicyCoreApi,
      DevicePolicyApiFactory devicePolicyApiFactory, DeviceComplianceModuleApi devicePolicyComplianceApi,
      ExperimentsClient experimentsClient) {
    // A null AuthApi from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(context, anonymousTracking, devicePolicyCoreApi, devicePolicyApiFactory, devicePolicyComplianceApi, experimentsClient));
  }
}
