/*
 * Fills the DateTimeProvider field of an already constructed NotificationItemView. injectMembers
 * resolves the provider once per call and delegates to the static injectDateTimeProvider, which
 * writes the field directly, so that field must be visible within this package. Injection has to
 * happen after the view exists and before the view reads the field.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationItemView_MembersInjector
    implements MembersInjector<NotificationItemView> {
  private final Provider<DateTimeProvider> dateTimeProvider;

  public NotificationItemView_MembersInjector(Provider<DateTimeProvider> dateTimeProvider) {
    this.dateTimeProvider = dateTimeProvider;
  }

  public static MembersInjector<NotificationItemView> create(
      Provider<DateTimeProvider> dateTimeProvider) {
    return new NotificationItemView_MembersInjector(dateTimeProvider);
  }

  @Override
  public void injectMembers(NotificationItemView instance) {
    injectDateTimeProvider(instance, dateTimeProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationItemView.dateTimeProvider")
  public static void injectDateTimeProvider(NotificationItemView instance,
      DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }
}
