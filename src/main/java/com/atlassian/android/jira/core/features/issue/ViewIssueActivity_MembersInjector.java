/*
 * Fills the injectable fields of a ViewIssueActivity through Dagger's MembersInjector contract.
 * The four providers are captured once at construction. Each injectMembers call then pulls one
 * value from every provider and assigns it in a fixed order: the message and error delegates go
 * through BaseActivity_MembersInjector's static helpers, and the Android injector and alert
 * navigation go through this class's own static setters. Those setters are public and static, so
 * they can also be called on their own with an already built value.
 */
package com.atlassian.android.jira.core.features.issue;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.jira.jsm.ops.alert.AlertNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ViewIssueActivity_MembersInjector implements MembersInjector<ViewIssueActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AlertNavigation> alertNavigationProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ViewIssueActivity_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertNavigation> alertNavigationProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.alertNavigationProvider = alertNavigationProvider;
  }

  public static MembersInjector<ViewIssueActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AlertNavigation> alertNavigationProvider) {
    return new ViewIssueActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, androidInjectorProvider, alertNavigationProvider);
  }

  @Override
  public void injectMembers(ViewIssueActivity instance) {
    // The base class fields are filled first, through the base injector's helpers, before the
    // fields declared on ViewIssueActivity itself. Each get() runs at injection time, so whether a
    // value is shared or new comes from the binding's scope, not from this class.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // These two assignments write the fields directly, which works only while androidInjector and
    // alertNavigation stay non-private and visible from this package.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAlertNavigation(instance, alertNavigationProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes. There is no null
   * check, so a null argument is stored unchanged.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.ViewIssueActivity.androidInjector")
  public static void injectAndroidInjector(ViewIssueActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.ViewIssueActivity.alertNavigation")
  public static void injectAlertNavigation(ViewIssueActivity instance,
      AlertNavigation alertNavigation) {
    instance.alertNavigation = alertNavigation;
  }
}
