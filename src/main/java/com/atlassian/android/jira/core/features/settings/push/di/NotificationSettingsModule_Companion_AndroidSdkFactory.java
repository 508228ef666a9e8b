/*
 * Exposes the SDK level from NotificationSettingsModule.Companion.androidSdk() as an injectable
 * Integer. The value is recomputed and boxed on every get() call.
 */
package com.atlassian.android.jira.core.features.settings.push.di;

import dagger.internal.Factory;

public final class NotificationSettingsModule_Companion_AndroidSdkFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return androidSdk();
  }

  public static NotificationSettingsModule_Companion_AndroidSdkFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path that returns the primitive int, with no boxing and no factory instance needed.
   */
  public static int androidSdk() {
    return NotificationSettingsModule.Companion.androidSdk();
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsModule_Companion_AndroidSdkFactory INSTANCE = new NotificationSettingsModule_Companion_AndroidSdkFactory();
  }
}
