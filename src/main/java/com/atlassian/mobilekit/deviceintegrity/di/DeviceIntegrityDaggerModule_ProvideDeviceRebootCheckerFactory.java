/*
 * Dagger factory for DeviceRebootChecker, which depends on storage, analytics and a dispatcher
 * provider. The factory holds a Provider for each and the module instance. On each get() it
 * resolves all three providers in argument order, storage then analytics then dispatcher, and
 * passes them positionally to the module's provideDeviceRebootChecker. checkNotNullFromProvides
 * then throws if the module returned null. Whether these dependencies are shared across calls
 * depends on how their providers were built.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory implements Factory<DeviceRebootChecker> {
  private final DeviceIntegrityDaggerModule module;

  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider;

  /**
   * The doubled name is a provider of a DispatcherProvider, not a typo.
   */
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory(DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider, Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.deviceIntegrityAnalyticsProvider = deviceIntegrityAnalyticsProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public DeviceRebootChecker get() {
    // All three dependencies are resolved before the module is called, so a failure in any
    // provider stops construction.
    return provideDeviceRebootChecker(module, storageProvider.get(), deviceIntegrityAnalyticsProvider.get(), dispatcherProviderProvider.get());
  }

  public static DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory create(DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider, Provider<DeviceIntegrityAnalytics> deviceIntegrityAnalyticsProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new DeviceIntegrityDaggerModule_ProvideDeviceRebootCheckerFactory(module, storageProvider, deviceIntegrityAnalyticsProvider, dispatcherProviderProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies; it skips the
   * providers entirely.
   */
  public static DeviceRebootChecker provideDeviceRebootChecker(DeviceIntegrityDaggerModule instance, DeviceIntegrityStorage storage, DeviceIntegrityAnalytics deviceIntegrityAnalytics, DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRebootChecker(storage, deviceIntegrityAnalytics, dispatcherProvider));
  }
}
