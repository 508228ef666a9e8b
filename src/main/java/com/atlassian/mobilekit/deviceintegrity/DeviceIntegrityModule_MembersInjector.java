/*
 * Fills the five injectable fields of a DeviceIntegrityModule: storage, reboot checker, local and
 * remote integrity providers, and analytics. injectMembers pulls one value from each held provider
 * and hands it to the matching static inject method, which assigns the field directly. The static
 * methods can also be called on their own, as DaggerDeviceIntegrityComponent does, so a caller can
 * fill the fields from its own providers without building this injector.
 */
package com.atlassian.mobilekit.deviceintegrity;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeviceIntegrityModule_MembersInjector implements MembersInjector<DeviceIntegrityModule> {
  private final Provider<DeviceIntegrityStorage> storageProvider;

  private final Provider<DeviceRebootChecker> rebootCheckerProvider;

  private final Provider<LocalIntegrityProvider> localProviderProvider;

  private final Provider<RemoteIntegrityProvider> remoteProviderProvider;

  private final Provider<DeviceIntegrityAnalytics> analyticsProvider;

  public DeviceIntegrityModule_MembersInjector(Provider<DeviceIntegrityStorage> storageProvider, Provider<DeviceRebootChecker> rebootCheckerProvider, Provider<LocalIntegrityProvider> localProviderProvider, Provider<RemoteIntegrityProvider> remoteProviderProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    this.storageProvider = storageProvider;
    this.rebootCheckerProvider = rebootCheckerProvider;
    this.localProviderProvider = localProviderProvider;
    this.remoteProviderProvider = remoteProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DeviceIntegrityModule> create(Provider<DeviceIntegrityStorage> storageProvider, Provider<DeviceRebootChecker> rebootCheckerProvider, Provider<LocalIntegrityProvider> localProviderProvider, Provider<RemoteIntegrityProvider> remoteProviderProvider, Provider<DeviceIntegrityAnalytics> analyticsProvider) {
    return new DeviceIntegrityModule_MembersInjector(storageProvider, rebootCheckerProvider, localProviderProvider, remoteProviderProvider, analyticsProvider);
  }

  /**
   * Providers are read in a fixed order, storage first and analytics last. Each get() may build a
   * new object unless that provider caches. Calling this twice on one instance overwrites every
   * field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(DeviceIntegrityModule instance) {
    injectStorage(instance, storageProvider.get());
    injectRebootChecker(instance, rebootCheckerProvider.get());
    injectLocalProvider(instance, localProviderProvider.get());
    injectRemoteProvider(instance, remoteProviderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes straight to the field, so DeviceIntegrityModule.storage must be reachable from this
   * package. The annotation names that field so this method can be matched to its injection point.
   * No null check is made on the value.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule.storage")
  public static void injectStorage(DeviceIntegrityModule instance, DeviceIntegrityStorage storage) {
    instance.storage = storage;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule.rebootChecker")
  public static void injectRebootChecker(DeviceIntegrityModule instance, DeviceRebootChecker rebootChecker) {
    instance.rebootChecker = rebootChecker;
  }

  /**
   * As with the other inject methods, the value is assigned exactly as given, null included, with
   * no check on the instance or the value.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule.localProvider")
  public static void injectLocalProvider(DeviceIntegrityModule instance,
      LocalIntegrityProvider localProvider) {
    instance.localProvider = localProvider;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule.remoteProvider")
  public static void injectRemoteProvider(DeviceIntegrityModule instance,
      RemoteIntegrityProvider remoteProvider) {
    instance.remoteProvider = remoteProvider;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityModule.analytics")
  public static void injectAnalytics(DeviceIntegrityModule instance,
      DeviceIntegrityAnalytics analytics) {
    instance.analytics = analytics;
  }
}
