/*
 * Sets the appLockProvider field of an existing JNAWidgetAppLockMonitorActivity with one
 * AppLockProvider. The value is taken from a provider on each injectMembers call and written by
 * injectAppLockProvider.
 */
package com.atlassian.android.jira.core.widget;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JNAWidgetAppLockMonitorActivity_MembersInjector implements MembersInjector<JNAWidgetAppLockMonitorActivity> {
  /**
   * Same name as the activity's field but a different type: this is a Provider of AppLockProvider,
   * resolved only when injectMembers runs.
   */
  private final Provider<AppLockProvider> appLockProvider;

  public JNAWidgetAppLockMonitorActivity_MembersInjector(
      Provider<AppLockProvider> appLockProvider) {
    this.appLockProvider = appLockProvider;
  }

  public static MembersInjector<JNAWidgetAppLockMonitorActivity> create(
      Provider<AppLockProvider> appLockProvider) {
    return new JNAWidgetAppLockMonitorActivity_MembersInjector(appLockProvider);
  }

  @Override
  public void injectMembers(JNAWidgetAppLockMonitorActivity instance) {
    injectAppLockProvider(instance, appLockProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAWidgetAppLockMonitorActivity.appLockProvider")
  public static void injectAppLockProvider(JNAWidgetAppLockMonitorActivity instance,
      AppLockProvider appLockProvider) {
    // Direct assignment, so the field must be visible from this package; null is stored without a
    // check.
    instance.appLockProvider = appLockProvider;
  }
}
