/*
 * Sets the two injectable fields of an existing SettingsTabFragment, its up-navigation manager and
 * its error delegate, from providers stored by create. injectMembers reads each provider once per
 * call and assigns the values through the static helpers. Those helpers can also be used on their
 * own with ready instances.
 */
package com.atlassian.android.jira.core.features.pvs.ui;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsTabFragment_MembersInjector implements MembersInjector<SettingsTabFragment> {
  private final Provider<UpNavigationManager> upNavigationManagerProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  public SettingsTabFragment_MembersInjector(
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.upNavigationManagerProvider = upNavigationManagerProvider;
    this.errorDelegateProvider = errorDelegateProvider;
  }

  public static MembersInjector<SettingsTabFragment> create(
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<ErrorDelegate> errorDelegateProvider) {
    return new SettingsTabFragment_MembersInjector(upNavigationManagerProvider, errorDelegateProvider);
  }

  /**
   * Sets only these two fields, the navigation manager before the error delegate. Calling it again
   * replaces both with new values read from the providers.
   */
  @Override
  public void injectMembers(SettingsTabFragment instance) {
    injectUpNavigationManager(instance, upNavigationManagerProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field this method writes. The assignment is
   * direct, so the field must be visible to this package.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment.upNavigationManager")
  public static void injectUpNavigationManager(SettingsTabFragment instance,
      UpNavigationManager upNavigationManager) {
    instance.upNavigationManager = upNavigationManager;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.pvs.ui.SettingsTabFragment.errorDelegate")
  public static void injectErrorDelegate(SettingsTabFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }
}
