/*
 * Builds the AuthTokenModuleApi for Dagger from six dependencies. get() reads a Context,
 * AuthConfig, tracker, DevicePolicyApi, DeviceComplianceModuleApi and ExperimentsClient from their
 * providers. It hands them to provideAuthTokenModuleApi on the AuthAndroidModule instance given at
 * construction. Unlike the static module objects used elsewhere, this module is a constructor
 * argument and is passed in as the receiver of the call. A null result is rejected before it is
 * returned.
 */
package com.atlassian.mobilekit.module.authentication.v2;

import android.content.Context;

import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.experiments.ExperimentsClient;
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthAndroidModule_ProvideAuthTokenModuleApiFactory implements Factory<AuthTokenModuleApi> {
  /**
   * Module object whose provideAuthTokenModuleApi does the construction. It is held directly
   * rather than through a Provider, so the same module serves every get().
   */
  private final AuthAndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AtlassianAnonymousTracking> trackerProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider;

  private final Provider<ExperimentsClient> experimentsClientProvider;

  public AuthAndroidModule_ProvideAuthTokenModuleApiFactory(AuthAndroidModule module,
      Provider<Context> contextProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.trackerProvider = trackerProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.deviceComplianceModuleApiProvider = deviceComplianceModuleApiProvider;
    this.experimentsClientProvider = experimentsClientProvider;
  }

  @Override
  public AuthTokenModuleApi get() {
    // All six providers are queried on each call, in the order of the module method's parameters.
    // An exception from any provider stops the build before the module method runs.
    return provideAuthTokenModuleApi(module, contextProvider.get(), authConfigProvider.get(), trackerProvider.get(), devicePolicyApiProvider.get(), deviceComplianceModuleApiProvider.get(), experimentsClientProvider.get());
  }

  public static AuthAndroidModule_ProvideAuthTokenModuleApiFactory create(
      AuthAndroidModule module, Provider<Context> contextProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AtlassianAnonymousTracking> trackerProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceComplianceModuleApi> deviceComplianceModuleApiProvider,
      Provider<ExperimentsClient> experimentsClientProvider) {
    return new AuthAndroidModule_ProvideAuthTokenModuleApiFactory(module, contextProvider, authConfigProvider, trackerProvider, devicePolicyApiProvider, deviceComplianceModuleApiProvider, experimentsClientProvider);
  }

  /**
   * Static form for callers that already hold the resolved dependencies and a module instance, so
   * no provider is consulted.
   */
  public static AuthTokenModuleApi provideAuthTokenModuleApi(AuthAndroidModule instance,
      Context context, AuthConfig authConfig, AtlassianAnonymousTracking tracker,
      DevicePolicyApi devicePolicyApi, DeviceComplianceModuleApi deviceComplianceModuleApi,
      ExperimentsClient experimentsClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthTokenModuleApi(context, authConfig, tracker, devicePolicyApi, deviceComplianceModuleApi, experimentsClient));
  }
}
