/*
 * Fills the two injectable fields of an IssuePanelFragment for Dagger: the Android injector and
 * the alert navigation. The constructor keeps one provider per field. injectMembers asks each
 * provider for a value at call time and hands it to the matching static setter, so each injection
 * does a fresh get(). The static setters can also be called directly with values already in hand.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.jsm.ops.alert.AlertNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IssuePanelFragment_MembersInjector implements MembersInjector<IssuePanelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AlertNavigation> alertNavigationProvider;

  public IssuePanelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertNavigation> alertNavigationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.alertNavigationProvider = alertNavigationProvider;
  }

  public static MembersInjector<IssuePanelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertNavigation> alertNavigationProvider) {
    return new IssuePanelFragment_MembersInjector(androidInjectorProvider, alertNavigationProvider);
  }

  @Override
  public void injectMembers(IssuePanelFragment instance) {
    // The Android injector is set before the alert navigation, and each provider's get() runs once
    // per call, so a provider that is not scoped may yield a new object on every injection.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAlertNavigation(instance, alertNavigationProvider.get());
  }

  /**
   * The annotation names the target field so Dagger can tie this setter to it; the plain
   * assignment below needs that field to be visible from this package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment.androidInjector")
  public static void injectAndroidInjector(IssuePanelFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment.alertNavigation")
  public static void injectAlertNavigation(IssuePanelFragment instance,
      AlertNavigation alertNavigation) {
    instance.alertNavigation = alertNavigation;
  }
}
