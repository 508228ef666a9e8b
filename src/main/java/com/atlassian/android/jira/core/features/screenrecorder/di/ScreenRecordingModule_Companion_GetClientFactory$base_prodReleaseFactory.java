/*
 * Provides a ScreenRecordingClient.Factory with no inputs, taken from
 * ScreenRecordingModule.Companion. The factory object itself is a single shared instance held in a
 * lazy holder class.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import com.atlassian.android.jira.core.features.screenrecorder.client.ScreenRecordingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenRecordingModule_Companion_GetClientFactory$base_prodReleaseFactory implements Factory<ScreenRecordingClient.Factory> {
  @Override
  public ScreenRecordingClient.Factory get() {
    // No caching here; each get() calls the module again, so any reuse of the result depends on
    // the module.
    return getClientFactory$base_prodRelease();
  }

  public static ScreenRecordingModule_Companion_GetClientFactory$base_prodReleaseFactory create() {
    // The JVM initializes InstanceHolder once, on first use, so every create() call returns the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static ScreenRecordingClient.Factory getClientFactory$base_prodRelease() {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingModule.Companion.getClientFactory$base_prodRelease());
  }

  private static final class InstanceHolder {
    private static final ScreenRecordingModule_Companion_GetClientFactory$base_prodReleaseFactory INSTANCE = new ScreenRecordingModule_Companion_GetClientFactory$base_prodReleaseFactory();
  }
}
