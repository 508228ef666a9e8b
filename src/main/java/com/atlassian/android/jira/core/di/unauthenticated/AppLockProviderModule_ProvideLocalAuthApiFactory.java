/*
 * Provides the LocalAuthModuleApi by calling AppLockProviderModule.provideLocalAuthApi with three
 * inputs: the Application, an anonymous analytics tracker and a device policy API. get() resolves
 * the three providers in that order and forwards them. The static helper can also be called
 * directly with arguments that are already built, which bypasses the providers.
 */
package com.atlassian.android.jira.core.di.unauthenticated;

import android.app.Application;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppLockProviderModule_ProvideLocalAuthApiFactory implements Factory<LocalAuthModuleApi> {
  private final AppLockProviderModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The tracking dependency is anonymous: AtlassianAnonymousTracking is passed, not a user-bound
   * tracker.
   */
  private final Provider<AtlassianAnonymousTracking> anonymousTrackingProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  public AppLockProviderModule_ProvideLocalAuthApiFactory(AppLockProviderModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.anonymousTrackingProvider = anonymousTrackingProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
  }

  @Override
  public LocalAuthModuleApi get() {
    // Nothing is cached, so each call runs the module method again. Whether a single
    // LocalAuthModuleApi is shared depends on scoping outside this class.
    return provideLocalAuthApi(module, applicationProvider.get(), anonymousTrackingProvider.get(), devicePolicyApiProvider.get());
  }

  public static AppLockProviderModule_ProvideLocalAuthApiFactory create(AppLockProviderModule module,
      Provider<Application> applicationProvider,
      Provider<AtlassianAnonymousTracking> anonymousTrackingProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider) {
    return new AppLockProviderModule_ProvideLocalAuthApiFactory(module, applicationProvider, anonymousTrackingProvider, devicePolicyApiProvider);
  }

  public static LocalAuthModuleApi provideLocalAuthApi(AppLockProviderModule instance,
      Application application, AtlassianAnonymousTracking anonymousTracking,
      DevicePolicyApi devicePolicyApi) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so a
    // missing API fails at injection time instead of later at use.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAuthApi(application, anonymousTracking, devicePolicyApi));
  }
}
