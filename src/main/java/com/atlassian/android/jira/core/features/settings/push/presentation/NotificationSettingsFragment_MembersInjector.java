/*
 * Fills the injected members of a NotificationSettingsFragment from three providers kept since
 * construction. injectMembers resolves each provider per call and assigns the user event tracker
 * and error delegate directly to the fragment's fields. Last, it hands the
 * ViewModelProvider.Factory to the fragment's injectViewModelFactory method. The static helpers
 * perform the same single steps and can be called on their own.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<JiraUserEventTracker> trackerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.trackerProvider = trackerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<JiraUserEventTracker> trackerProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationSettingsFragment_MembersInjector(trackerProvider, errorDelegateProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    // This runs after both field writes, so injectViewModelFactory sees tracker and errorDelegate
    // already assigned.
    injectInjectViewModelFactory(instance, factoryProvider.get());
  }

  /**
   * Writing the field directly requires tracker to be non-private and visible from this package.
   * No null check is made on the value.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment.tracker")
  public static void injectTracker(NotificationSettingsFragment instance,
      JiraUserEventTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment.errorDelegate")
  public static void injectErrorDelegate(NotificationSettingsFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  /**
   * This is method injection: the factory is not stored here but passed to the fragment, which
   * decides what to do with it.
   */
  public static void injectInjectViewModelFactory(NotificationSettingsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.injectViewModelFactory(factory);
  }
}
