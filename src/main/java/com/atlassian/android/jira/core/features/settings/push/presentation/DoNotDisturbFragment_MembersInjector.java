/*
 * Fills the injected members of a DoNotDisturbFragment from four providers kept since
 * construction. injectMembers resolves each provider once per call. It writes isSnoozing,
 * relativeSnoozeTime and errorDelegate directly into the fragment's fields, then passes the
 * ViewModelProvider.Factory to the fragment's inject method. The static helpers each perform one
 * of those steps and can be called on their own.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.settings.push.data.IsSnoozing;
import com.atlassian.android.jira.core.features.settings.push.data.RelativeSnoozeTime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoNotDisturbFragment_MembersInjector implements MembersInjector<DoNotDisturbFragment> {
  private final Provider<IsSnoozing> isSnoozingProvider;

  private final Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DoNotDisturbFragment_MembersInjector(Provider<IsSnoozing> isSnoozingProvider,
      Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.isSnoozingProvider = isSnoozingProvider;
    this.relativeSnoozeTimeProvider = relativeSnoozeTimeProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DoNotDisturbFragment> create(Provider<IsSnoozing> isSnoozingProvider,
      Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DoNotDisturbFragment_MembersInjector(isSnoozingProvider, relativeSnoozeTimeProvider, errorDelegateProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DoNotDisturbFragment instance) {
    injectIsSnoozing(instance, isSnoozingProvider.get());
    injectRelativeSnoozeTime(instance, relativeSnoozeTimeProvider.get());
    injectErrorDelegate(instance, errorDelegateProvider.get());
    // This runs after the three field writes, so the fragment's inject method already sees
    // isSnoozing, relativeSnoozeTime and errorDelegate set. Moving it earlier would change what
    // inject can rely on.
    injectInject(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment requires the isSnoozing field to be non-private and reachable from this
   * package. The value is written without any null check.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment.isSnoozing")
  public static void injectIsSnoozing(DoNotDisturbFragment instance, IsSnoozing isSnoozing) {
    instance.isSnoozing = isSnoozing;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment.relativeSnoozeTime")
  public static void injectRelativeSnoozeTime(DoNotDisturbFragment instance,
      RelativeSnoozeTime relativeSnoozeTime) {
    instance.relativeSnoozeTime = relativeSnoozeTime;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment.errorDelegate")
  public static void injectErrorDelegate(DoNotDisturbFragment instance,
      ErrorDelegate errorDelegate) {
    instance.errorDelegate = errorDelegate;
  }

  /**
   * This delegates to the fragment's inject method instead of assigning a field, so any work
   * inject does with the factory happens during injection.
   */
  public static void injectInject(DoNotDisturbFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.inject(viewModelFactory);
  }
}
