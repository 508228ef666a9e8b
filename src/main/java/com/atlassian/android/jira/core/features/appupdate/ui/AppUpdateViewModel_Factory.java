/*
 * Creates AppUpdateViewModel for Dagger from three use cases and an analytics tracker. It fetches
 * available updates through GetAppUpdateUseCase, records flexible updates through
 * SaveFlexibleUpdateUseCase, and watches install progress through GetInstallStateUpdatesUseCase.
 * Each get resolves all four providers and passes them to newInstance, whose parameter order must
 * match the view model's constructor.
 */
package com.atlassian.android.jira.core.features.appupdate.ui;

import com.atlassian.android.jira.core.features.appupdate.domain.GetAppUpdateUseCase;
import com.atlassian.android.jira.core.features.appupdate.domain.GetInstallStateUpdatesUseCase;
import com.atlassian.android.jira.core.features.appupdate.domain.SaveFlexibleUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  /**
   * Typed by the GetAppUpdateUseCase interface, so the implementation bound to it elsewhere
   * decides which class the view model receives.
   */
  private final Provider<GetAppUpdateUseCase> getAppUpdateProvider;

  private final Provider<SaveFlexibleUpdateUseCase> saveFlexibleUpdateProvider;

  /**
   * Unlike the other two use cases, this one is requested by its concrete class.
   */
  private final Provider<GetInstallStateUpdatesUseCase> getInstallUpdatesProvider;

  private final Provider<AppUpdateTracker> trackerProvider;

  public AppUpdateViewModel_Factory(Provider<GetAppUpdateUseCase> getAppUpdateProvider,
      Provider<SaveFlexibleUpdateUseCase> saveFlexibleUpdateProvider,
      Provider<GetInstallStateUpdatesUseCase> getInstallUpdatesProvider,
      Provider<AppUpdateTracker> trackerProvider) {
    this.getAppUpdateProvider = getAppUpdateProvider;
    this.saveFlexibleUpdateProvider = saveFlexibleUpdateProvider;
    this.getInstallUpdatesProvider = getInstallUpdatesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    // Providers are read in constructor order: get-update, save-flexible, install-state, then
    // tracker; if any of them throws, no view model is created.
    return newInstance(getAppUpdateProvider.get(), saveFlexibleUpdateProvider.get(), getInstallUpdatesProvider.get(), trackerProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<GetAppUpdateUseCase> getAppUpdateProvider,
      Provider<SaveFlexibleUpdateUseCase> saveFlexibleUpdateProvider,
      Provider<GetInstallStateUpdatesUseCase> getInstallUpdatesProvider,
      Provider<AppUpdateTracker> trackerProvider) {
    return new AppUpdateViewModel_Factory(getAppUpdateProvider, saveFlexibleUpdateProvider, getInstallUpdatesProvider, trackerProvider);
  }

  /**
   * Also callable directly to build a view model without going through providers, for example when
   * the dependencies are already in hand.
   */
  public static AppUpdateViewModel newInstance(GetAppUpdateUseCase getAppUpdate,
      SaveFlexibleUpdateUseCase saveFlexibleUpdate,
      GetInstallStateUpdatesUseCase getInstallUpdates, AppUpdateTracker tracker) {
    return new AppUpdateViewModel(getAppUpdate, saveFlexibleUpdate, getInstallUpdates, tracker);
  }
}
