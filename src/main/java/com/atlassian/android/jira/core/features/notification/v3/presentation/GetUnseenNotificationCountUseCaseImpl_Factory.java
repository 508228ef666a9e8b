/*
 * Supplies GetUnseenNotificationCountUseCaseImpl to dependency injection from providers of the
 * notifications client, the account and the last-seen use case. Each get() resolves the three
 * providers once and constructs a fresh use case through newInstance. create wraps the given
 * providers in a new factory.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnseenNotificationCountUseCaseImpl_Factory
    implements Factory<GetUnseenNotificationCountUseCaseImpl> {
  private final Provider<NotificationsClient> notificationsClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider;

  /**
   * Parameters are stored unchanged and must not be null by the time get() runs, since get()
   * dereferences each one.
   */
  public GetUnseenNotificationCountUseCaseImpl_Factory(
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<Account> accountProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider) {
    this.notificationsClientProvider = notificationsClientProvider;
    this.accountProvider = accountProvider;
    this.getNotificationTabLastSeenUseCaseProvider = getNotificationTabLastSeenUseCaseProvider;
  }

  @Override
  public GetUnseenNotificationCountUseCaseImpl get() {
    // The order here is client, account, last-seen use case, matching this impl's constructor and
    // differing from the site-count factory, which places the account last.
    return newInstance(notificationsClientProvider.get(), accountProvider.get(), getNotificationTabLastSeenUseCaseProvider.get());
  }

  public static GetUnseenNotificationCountUseCaseImpl_Factory create(
      Provider<NotificationsClient> notificationsClientProvider,
      Provider<Account> accountProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider) {
    return new GetUnseenNotificationCountUseCaseImpl_Factory(notificationsClientProvider, accountProvider, getNotificationTabLastSeenUseCaseProvider);
  }

  public static GetUnseenNotificationCountUseCaseImpl newInstance(
      NotificationsClient notificationsClient, Account account,
      GetNotificationTabLastSeenUseCase getNotificationTabLastSeenUseCase) {
    // Callable without a factory when all three dependencies are already in hand.
    return new GetUnseenNotificationCountUseCaseImpl(notificationsClient, account, getNotificationTabLastSeenUseCase);
  }
}
