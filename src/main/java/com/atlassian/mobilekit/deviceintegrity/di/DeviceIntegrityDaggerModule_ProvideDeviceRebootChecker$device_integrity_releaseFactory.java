/*
 * Builds a DeviceRebootChecker through the module, which needs the device integrity storage and a
 * dispatcher provider. The factory holds a Provider for each and resolves them only when get()
 * runs. It then passes the values to the module's provide method and rejects a null result.
 */
package com.atlassian.mobilekit.deviceintegrity.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.deviceintegrity.DeviceRebootChecker;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceIntegrityDaggerModule_ProvideDeviceRebootChecker$device_integrity_releaseFactory implements Factory<DeviceRebootChecker> {
  private final DeviceIntegrityDaggerModule module;

  /**
   * Storage is held as a Provider, so the storage instance is fetched only when a checker is
   * requested.
   */
  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DeviceIntegrityDaggerModule_ProvideDeviceRebootChecker$device_integrity_releaseFactory(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves storage before the dispatcher on every call. This class caches neither the
   * dependencies nor the checker it returns.
   */
  @Override
  public DeviceRebootChecker get() {
    return provideDeviceRebootChecker$device_integrity_release(module, storageProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same argument order: module, storage,
   * dispatcher.
   */
  public static DeviceIntegrityDaggerModule_ProvideDeviceRebootChecker$device_integrity_releaseFactory create(
      DeviceIntegrityDaggerModule module, Provider<DeviceIntegrityStorage> storageProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DeviceIntegrityDaggerModule_ProvideDeviceRebootChecker$device_integrity_releaseFactory(module, storageProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the storage and dispatcher build a checker without wrapping
   * them in Providers. The null check still applies.
   */
  public static DeviceRebootChecker provideDeviceRebootChecker$device_integrity_release(
      DeviceIntegrityDaggerModule instance, DeviceIntegrityStorage storage,
      DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRebootChecker$device_integrity_release(storage, dispatcherProvider));
  }
}
