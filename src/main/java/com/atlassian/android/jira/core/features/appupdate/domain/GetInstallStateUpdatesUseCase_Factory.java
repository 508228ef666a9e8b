/*
 * Makes GetInstallStateUpdatesUseCase available to Dagger, built from a Play Core
 * AppUpdateManager, which is its only dependency. The use case is requested by its concrete type,
 * so newInstance calls its constructor directly.
 */
package com.atlassian.android.jira.core.features.appupdate.domain;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallStateUpdatesUseCase_Factory implements Factory<GetInstallStateUpdatesUseCase> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public GetInstallStateUpdatesUseCase_Factory(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public GetInstallStateUpdatesUseCase get() {
    // The manager is read from its provider at each call, so the use case gets whatever instance
    // that binding yields at that moment.
    return newInstance(appUpdateManagerProvider.get());
  }

  public static GetInstallStateUpdatesUseCase_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new GetInstallStateUpdatesUseCase_Factory(appUpdateManagerProvider);
  }

  public static GetInstallStateUpdatesUseCase newInstance(AppUpdateManager appUpdateManager) {
    return new GetInstallStateUpdatesUseCase(appUpdateManager);
  }
}
