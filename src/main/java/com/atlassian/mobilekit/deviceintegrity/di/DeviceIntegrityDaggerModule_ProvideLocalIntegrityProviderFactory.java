/*
 * Dagger factory for LocalIntegrityProvider. It keeps the module and one Provider for each of five
 * dependencies: context, storage, device policy, analytics and the dispatcher provider. On each
 * get() it resolves them in that order and passes them positionally to the module's
 * provideLocalIntegrityProvider. The result goes through checkNotNullFromProvides, which throws on
 * null. The static create builds the factory, and the static provideLocalIntegrityProvider serves
 * callers that already have the dependencies.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import android.content.Context;
import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory implements Factory<LocalIntegrityProvider> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider, Provider<DeviceIntegrityStorage> storageProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public LocalIntegrityProvider get() {
    // Every dependency is fetched fresh per call; when the providers are scoped, for example
    // storage under the singleton component, they may return shared instances. The argument order
    // must match the module method's parameter list.
    return provideLocalIntegrityProvider(module, contextProvider.get(), storageProvider.get(), devicePolicyApiProvider.get(), analyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory create(DeviceIntegrityDaggerModule module, Provider<Context> contextProvider, Provider<DeviceIntegrityStorage> storageProvider, Provider<DevicePolicyApi> devicePolicyApiProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceIntegrityDaggerModule_ProvideLocalIntegrityProviderFactory(module, contextProvider, storageProvider, devicePolicyApiProvider, analyticsProvider, dispatcherProviderProvider);
  }

  /**
   * Null from the module raises an exception here instead of reaching the injected field.
   */
  public static LocalIntegrityProvider provideLocalIntegrityProvider(DeviceIntegrityDaggerModule instance, Context context, DeviceIntegrityStorage storage, DevicePolicyApi devicePolicyApi, DeviceIntegrityAnalytics analytics, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalIntegrityProvider(context, storage, devicePolicyApi, analytics, dispatcherProvider));
  }
}
