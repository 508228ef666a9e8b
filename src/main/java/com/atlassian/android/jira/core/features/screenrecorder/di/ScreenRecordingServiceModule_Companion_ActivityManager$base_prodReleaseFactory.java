/*
 * Supplies the ActivityManager for the screen recording service bindings. It takes the Application
 * from its provider and passes it to the module's companion method. A null result from that method
 * makes the request fail.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import android.app.ActivityManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingServiceModule_Companion_ActivityManager$base_prodReleaseFactory implements Factory<ActivityManager> {
  private final Provider<Application> applicationProvider;

  public ScreenRecordingServiceModule_Companion_ActivityManager$base_prodReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityManager get() {
    // The Application is fetched at each get(), and the manager is requested anew each time.
    return activityManager$base_prodRelease(applicationProvider.get());
  }

  public static ScreenRecordingServiceModule_Companion_ActivityManager$base_prodReleaseFactory create(
      Provider<Application> applicationProvider) {
    // Each call wraps the given provider in a new factory.
    return new ScreenRecordingServiceModule_Companion_ActivityManager$base_prodReleaseFactory(applicationProvider);
  }

  public static ActivityManager activityManager$base_prodRelease(Application application) {
    // Throws NullPointerException if the module returns null for this Application.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingServiceModule.Companion.activityManager$base_prodRelease(application));
  }
}
