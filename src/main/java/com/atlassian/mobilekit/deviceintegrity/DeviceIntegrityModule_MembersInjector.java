package com.atlassian.mobilekit.deviceintegrity;

import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics;
import com.atlassian.mobilekit.deviceintegrity.provider.LocalIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.provider.RemoteIntegrityProvider;
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage;

import dagger.MembersInjector;

/**
 * Static field writers for DeviceIntegrityModule. They do no null check and no copy: whatever the
 * provider yields is stored directly. Calling one twice simply overwrites the field.
 */
public final class DeviceIntegrityModule_MembersInjector implements MembersInjector<DeviceIntegrityModule> {
  public static void injectStorage(DeviceIntegrityModule instance, DeviceIntegrityStorage storage) {
    instance.storage = storage;
  }

  public static void injectRebootChecker(DeviceIntegrityModule instance, DeviceRebootChecker rebootChecker) {
    instance.rebootChecker = rebootChecker;
  }

  public static void injectLocalProvider(DeviceIntegrityModule instance,
      LocalIntegrityProvider localProvider) {
    instance.localProvider = localProvider;
  }

  public static void injectRemoteProvider(DeviceIntegrityModule instance,
      RemoteIntegrityProvider remoteProvider) {
    instance.remoteProvider = remoteProvider;
  }

  public static void injectAnalytics(DeviceIntegrityModule instance,
      DeviceIntegrityAnalytics analytics) {
    instance.analytics = analytics;
  }
}
