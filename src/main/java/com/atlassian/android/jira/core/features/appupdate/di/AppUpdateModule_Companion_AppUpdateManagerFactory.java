/*
 * Turns the AppUpdateManager method on AppUpdateModule's companion into a Dagger factory. get
 * reads the Application from its provider and routes it through the static appUpdateManager
 * method, which calls the module method and checks its result.
 */
package com.atlassian.android.jira.core.features.appupdate.di;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_Companion_AppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Application> applicationProvider;

  public AppUpdateModule_Companion_AppUpdateManagerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateManager get() {
    return appUpdateManager(applicationProvider.get());
  }

  public static AppUpdateModule_Companion_AppUpdateManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppUpdateModule_Companion_AppUpdateManagerFactory(applicationProvider);
  }

  public static AppUpdateManager appUpdateManager(Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing manager
    // fails here at provision rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.appUpdateManager(application));
  }
}
