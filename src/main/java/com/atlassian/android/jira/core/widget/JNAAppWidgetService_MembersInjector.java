/*
 * Sets two fields of an existing JNAAppWidgetService. injectMembers resolves the AccountRepository
 * provider and then the JNAWidgetUserTracker provider, and passes each value to its static inject
 * method, which assigns the field.
 */
package com.atlassian.android.jira.core.widget;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.android.jira.core.widget.common.JNAWidgetUserTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JNAAppWidgetService_MembersInjector implements MembersInjector<JNAAppWidgetService> {
  /**
   * Although it shares a name with the service's field, this field holds a Provider; the service's
   * accountProvider field receives the AccountRepository itself.
   */
  private final Provider<AccountRepository> accountProvider;

  private final Provider<JNAWidgetUserTracker> eventTrackerProvider;

  public JNAAppWidgetService_MembersInjector(
      Provider<AccountRepository> accountProvider,
      Provider<JNAWidgetUserTracker> eventTrackerProvider) {
    this.accountProvider = accountProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<JNAAppWidgetService> create(
      Provider<AccountRepository> accountProvider,
      Provider<JNAWidgetUserTracker> eventTrackerProvider) {
    return new JNAAppWidgetService_MembersInjector(accountProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(JNAAppWidgetService instance) {
    // The account field is set before the tracker, so if the tracker provider throws, the service
    // keeps the new repository but gets no new tracker.
    injectAccountProvider(instance, accountProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetService.accountProvider")
  public static void injectAccountProvider(JNAAppWidgetService instance,
      AccountRepository accountProvider) {
    instance.accountProvider = accountProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.JNAAppWidgetService.eventTracker")
  public static void injectEventTracker(JNAAppWidgetService instance,
      JNAWidgetUserTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
