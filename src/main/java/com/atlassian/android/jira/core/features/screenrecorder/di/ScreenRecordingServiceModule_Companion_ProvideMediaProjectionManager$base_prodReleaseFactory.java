/*
 * Supplies a MediaProjectionManager for the screen recording service from the Application, passing
 * the Application from its provider to the module's companion method. The method must not return
 * null, or the request fails.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import android.app.Application;
import android.media.projection.MediaProjectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingServiceModule_Companion_ProvideMediaProjectionManager$base_prodReleaseFactory implements Factory<MediaProjectionManager> {
  private final Provider<Application> applicationProvider;

  public ScreenRecordingServiceModule_Companion_ProvideMediaProjectionManager$base_prodReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaProjectionManager get() {
    // Both the Application lookup and the module call happen at each get(); this factory keeps no
    // instance.
    return provideMediaProjectionManager$base_prodRelease(applicationProvider.get());
  }

  public static ScreenRecordingServiceModule_Companion_ProvideMediaProjectionManager$base_prodReleaseFactory create(
      Provider<Application> applicationProvider) {
    // Returns a new factory around the given provider on every call.
    return new ScreenRecordingServiceModule_Companion_ProvideMediaProjectionManager$base_prodReleaseFactory(applicationProvider);
  }

  public static MediaProjectionManager provideMediaProjectionManager$base_prodRelease(
      Application application) {
    // Throws NullPointerException if the module yields null, which can happen on platforms where
    // that manager is unavailable.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingServiceModule.Companion.provideMediaProjectionManager$base_prodRelease(application));
  }
}
