/*
 * Supplies GetSiteUnseenNotificationCountUseCaseImpl to dependency injection from three providers:
 * the notifications client, the last-seen use case and the account. get() resolves all three at
 * call time and hands them to newInstance. create and newInstance are static entry points for
 * wiring code that either keeps a factory or builds one instance directly.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSiteUnseenNotificationCountUseCaseImpl_Factory
    implements Factory<GetSiteUnseenNotificationCountUseCaseImpl> {
  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider;

  private final Provider<Account> accountProvider;

  public GetSiteUnseenNotificationCountUseCaseImpl_Factory(
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider,
      Provider<Account> accountProvider) {
    this.notificationsClientProvider = notificationsClientProvider;
    this.getNotificationTabLastSeenUseCaseProvider = getNotificationTabLastSeenUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GetSiteUnseenNotificationCountUseCaseImpl get() {
    // Arguments follow this constructor's order of client, last-seen use case, account. The
    // unseen-count factory below takes the account second, so argument lists cannot be copied
    // between the two without reordering.
    return newInstance(notificationsClientProvider.get(), getNotificationTabLastSeenUseCaseProvider.get(), accountProvider.get());
  }

  public static GetSiteUnseenNotificationCountUseCaseImpl_Factory create(
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider,
      Provider<Account> accountProvider) {
    return new GetSiteUnseenNotificationCountUseCaseImpl_Factory(notificationsClientProvider, getNotificationTabLastSeenUseCaseProvider, accountProvider);
  }

  public static GetSiteUnseenNotificationCountUseCaseImpl newInstance(
      NotificationsClient notificationsClient, GetNotificationTabLastSeenUseCase getNotificationTabLastSeenUseCase,
      Account account) {
    // A new use case object is created on every call; nothing here caches it.
    return new GetSiteUnseenNotificationCountUseCaseImpl(notificationsClient, getNotificationTabLastSeenUseCase, account);
  }
}
