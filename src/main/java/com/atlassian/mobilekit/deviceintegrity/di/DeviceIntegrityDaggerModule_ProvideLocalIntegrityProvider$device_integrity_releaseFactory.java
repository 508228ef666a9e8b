/*
 * Creates a LocalIntegrityProvider by passing five dependencies to the module's provide method: a
 * Context, integrity storage, a DevicePolicyApi, integrity analytics and a dispatcher provider.
 * The factory stores a Provider for each and resolves them all inside get(), so the module
 * receives concrete values. The static helper accepts those values directly. Like get(), it fails
 * with a NullPointerException if the module returns null.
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

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideLocalIntegrityProvider$device_integrity_releaseFactory implements Factory<LocalIntegrityProvider> {
  /**
   * The module is held directly, not through a Provider, because the provide method is an instance
   * method on it.
   */
  private final DeviceIntegrityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DevicePolicyApi> devicePolicyApiProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The parameters after module follow the same order used in get() and in the static helper. Each
   * Provider type argument differs, so a swapped pair does not compile.
   */
  public DeviceIntegrityDaggerModule_ProvideLocalIntegrityProvider$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.devicePolicyApiProvider = devicePolicyApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * All five providers are resolved in argument order before the module runs. If one throws, the
   * later providers are not called and no LocalIntegrityProvider is built.
   */
  @Override
  public LocalIntegrityProvider get() {
    return provideLocalIntegrityProvider$device_integrity_release(module, contextProvider.get(), storageProvider.get(), devicePolicyApiProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, with an identical parameter list.
   */
  public static DeviceIntegrityDaggerModule_ProvideLocalIntegrityProvider$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module, Provider<Context> contextProvider,
      Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DevicePolicyApi> devicePolicyApiProvider,
      Provider<DeviceIntegrityAnalytics> analyticsProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceIntegrityDaggerModule_ProvideLocalIntegrityProvider$device_integrity_releaseFactory(module, contextProvider, storageProvider, devicePolicyApiProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * The arguments reach the module in this order: context, storage, policy, analytics, dispatcher.
   * The order must match the module's provide method.
   */
  public static LocalIntegrityProvider provideLocalIntegrityProvider$device_integrity_release(
      DeviceIntegrityDaggerModule instance, Context context, DeviceIntegrityStorage storage,
      DevicePolicyApi devicePolicyApi, DeviceIntegrityAnalytics analytics,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalIntegrityProvider$device_integrity_release(context, storage, devicePolicyApi, analytics, dispatcherProvider));
  }
}
