/*
 * Fills the injected fields of an AppUpdateFragment after the fragment already exists, since
 * Android, not Dagger, constructs fragments. injectMembers first sets the AndroidInjector needed
 * by the DaggerFragment supertype, then assigns the update manager, tracker and error logger as
 * resolved values, and finally stores the view model provider unresolved. The static inject
 * methods write the fragment's fields directly, so those fields cannot be private.
 */
package com.atlassian.android.jira.core.features.appupdate.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppUpdateFragment_MembersInjector implements MembersInjector<AppUpdateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AppUpdateTracker> trackerProvider;

  private final Provider<ErrorEventLogger> errorEventLoggerProvider;

  /**
   * Held as a Provider so that it can be handed to the fragment without building a view model
   * during injection.
   */
  private final Provider<AppUpdateViewModel> viewModelProvider;

  public AppUpdateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AppUpdateTracker> trackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AppUpdateViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.trackerProvider = trackerProvider;
    this.errorEventLoggerProvider = errorEventLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Wraps the five providers in a new injector; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AppUpdateFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<AppUpdateTracker> trackerProvider,
      Provider<ErrorEventLogger> errorEventLoggerProvider,
      Provider<AppUpdateViewModel> viewModelProvider) {
    return new AppUpdateFragment_MembersInjector(androidInjectorProvider, appUpdateManagerProvider, trackerProvider, errorEventLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(AppUpdateFragment instance) {
    // Members of the DaggerFragment supertype are injected before this class's own fields, so the
    // fragment's AndroidInjector is in place first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The manager, tracker and logger are resolved now, so each field holds a concrete instance
    // once injection returns.
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectErrorEventLogger(instance, errorEventLoggerProvider.get());
    // No get is called here: the fragment receives viewModelProvider itself and must call get to
    // obtain an AppUpdateViewModel.
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * InjectedFieldSignature records the fully qualified field that this method writes, tying it to
   * AppUpdateFragment.appUpdateManager.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment.appUpdateManager")
  public static void injectAppUpdateManager(AppUpdateFragment instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment.tracker")
  public static void injectTracker(AppUpdateFragment instance, AppUpdateTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment.errorEventLogger")
  public static void injectErrorEventLogger(AppUpdateFragment instance,
      ErrorEventLogger errorEventLogger) {
    instance.errorEventLogger = errorEventLogger;
  }

  /**
   * Assigns the Provider object rather than a view model, so each get the fragment later makes
   * goes back to the AppUpdateViewModel binding.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.appupdate.ui.AppUpdateFragment.viewModelProvider")
  public static void injectViewModelProvider(AppUpdateFragment instance,
      Provider<AppUpdateViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
