/*
 * Supplies a WindowManager for the screen recording service by taking the Application from its
 * provider and handing it to the module's companion method. A null result from that method makes
 * the request fail.
 */
package com.atlassian.android.jira.core.features.screenrecorder.di;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenRecordingServiceModule_Companion_ProvideWindowManager$base_prodReleaseFactory implements Factory<WindowManager> {
  private final Provider<Application> applicationProvider;

  public ScreenRecordingServiceModule_Companion_ProvideWindowManager$base_prodReleaseFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    // Nothing is cached; each get() re-reads the Application and asks the module again.
    return provideWindowManager$base_prodRelease(applicationProvider.get());
  }

  public static ScreenRecordingServiceModule_Companion_ProvideWindowManager$base_prodReleaseFactory create(
      Provider<Application> applicationProvider) {
    // Builds a new factory wrapping the given provider on every call.
    return new ScreenRecordingServiceModule_Companion_ProvideWindowManager$base_prodReleaseFactory(applicationProvider);
  }

  public static WindowManager provideWindowManager$base_prodRelease(Application application) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ScreenRecordingServiceModule.Companion.provideWindowManager$base_prodRelease(application));
  }
}
