package com.atlassian.android.jira.core.widget;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider;
import com.atlassian.android.jira.core.widget.common.JNAWidgetTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills two fields of an existing JNAAppWidgetProvider by direct assignment, so both must stay
 * non-private.
 */
public final class JNAAppWidgetProvider_MembersInjector implements MembersInjector<JNAAppWidgetProvider> {
  private final Provider<AccountProvider> accountProvider;

  private final Provider<JNAWidgetTracker> widgetTrackerProvider;

  public JNAAppWidgetProvider_MembersInjector(
      Provider<AccountProvider> accountProvider,
      Provider<JNAWidgetTracker> widgetTrackerProvider) {
    this.accountProvider = accountProvider;
    this.widgetTrackerProvider = widgetTrackerProvider;
  }

  public static MembersInjector<JNAAppWidgetProvider> create(
      Provider<AccountProvider> accountProvider,
      Provider<JNAWidgetTracker> widgetTrackerProvider) {
    return new JNAAppWidgetProvider_MembersInjector(accountProvider, widgetTrackerProvider);
  }

  @Override
  public void injectMembers(JNAAppWidgetProvider instance) {
    // accountProvider is set before widgetTracker. If the tracker provider throws, the instance
    // keeps the new accountProvider but not a tracker.
    injectAccountProvider(instance, accountProvider.get());
    injectWidgetTracker(instance, widgetTrackerProvider.get());
  }

  /**
   * Static so that a single field can be set without going through a provider.
   */
  public static void injectAccountProvider(JNAAppWidgetProvider instance,
      AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  public static void injectWidgetTracker(JNAAppWidgetProvider instance,
      JNAWidgetTracker widgetTracker) {
    instance.widgetTracker = widgetTracker;
  }
}
