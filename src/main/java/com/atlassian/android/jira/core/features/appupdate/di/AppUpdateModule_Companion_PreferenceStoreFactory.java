/*
 * Turns the PreferenceStore method on AppUpdateModule's companion into a Dagger factory. Each get
 * reads the Application from its provider and passes it to the static preferenceStore method,
 * which delegates to the module and checks the value it returns.
 */
package com.atlassian.android.jira.core.features.appupdate.di;

import android.app.Application;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateModule_Companion_PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final Provider<Application> applicationProvider;

  public AppUpdateModule_Companion_PreferenceStoreFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return preferenceStore(applicationProvider.get());
  }

  public static AppUpdateModule_Companion_PreferenceStoreFactory create(
      Provider<Application> applicationProvider) {
    return new AppUpdateModule_Companion_PreferenceStoreFactory(applicationProvider);
  }

  public static PreferenceStore preferenceStore(Application application) {
    // If the module method yields null, checkNotNullFromProvides throws immediately, so no
    // consumer is ever handed a null store through this path.
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.Companion.preferenceStore(application));
  }
}
