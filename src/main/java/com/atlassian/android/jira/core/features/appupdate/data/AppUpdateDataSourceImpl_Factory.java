/*
 * Builds AppUpdateDataSourceImpl objects for Dagger from a preference store and a Play Core
 * AppUpdateManager. The two providers are stored at construction, and each get call reads both and
 * hands the values to newInstance, which calls the constructor directly.
 */
package com.atlassian.android.jira.core.features.appupdate.data;

import com.atlassian.mobilekit.module.datakit.PreferenceStore;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateDataSourceImpl_Factory implements Factory<AppUpdateDataSourceImpl> {
  private final Provider<PreferenceStore> storeProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public AppUpdateDataSourceImpl_Factory(Provider<PreferenceStore> storeProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.storeProvider = storeProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppUpdateDataSourceImpl get() {
    // Both providers are read on every call, so whether the store and manager are shared across
    // data sources depends on how those bindings are scoped, not on this factory.
    return newInstance(storeProvider.get(), appUpdateManagerProvider.get());
  }

  public static AppUpdateDataSourceImpl_Factory create(Provider<PreferenceStore> storeProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new AppUpdateDataSourceImpl_Factory(storeProvider, appUpdateManagerProvider);
  }

  public static AppUpdateDataSourceImpl newInstance(PreferenceStore store,
      AppUpdateManager appUpdateManager) {
    return new AppUpdateDataSourceImpl(store, appUpdateManager);
  }
}
