/*
 * Builds a GetSiteUnseenNotificationCountUseCase from a NotificationsClient, a
 * GetNotificationTabLastSeenUseCase and the current Account. It takes the same three inputs as the
 * unseen-count factory but in a different order (client, last-seen use case, account), and every
 * signature here follows that order. get() resolves the providers and the static provide method
 * forwards them to AuthenticatedModule. A null result is rejected.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetNotificationTabLastSeenUseCase;
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetSiteUnseenNotificationCountUseCase;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetSiteUnreadNotificationCountUseCaseFactory implements Factory<GetSiteUnseenNotificationCountUseCase> {
  private final AuthenticatedModule module;

  private final Provider<NotificationsClient> notificationClientProvider;

  /**
   * Held as a provider so the last-seen use case is resolved only when get() runs.
   */
  private final Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider;

  private final Provider<Account> accountProvider;

  public AuthenticatedModule_ProvideGetSiteUnreadNotificationCountUseCaseFactory(
      AuthenticatedModule module,
      Provider<NotificationsClient> notificationClientProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider,
      Provider<Account> accountProvider) {
    this.module = module;
    this.notificationClientProvider = notificationClientProvider;
    this.getNotificationTabLastSeenUseCaseProvider = getNotificationTabLastSeenUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GetSiteUnseenNotificationCountUseCase get() {
    // The arguments follow the module method's order, with the last-seen use case second and the
    // account third, unlike the unseen-count factory.
    return provideGetSiteUnreadNotificationCountUseCase(module, notificationClientProvider.get(), getNotificationTabLastSeenUseCaseProvider.get(), accountProvider.get());
  }

  public static AuthenticatedModule_ProvideGetSiteUnreadNotificationCountUseCaseFactory create(
      AuthenticatedModule module,
      Provider<NotificationsClient> notificationClientProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider,
      Provider<Account> accountProvider) {
    return new AuthenticatedModule_ProvideGetSiteUnreadNotificationCountUseCaseFactory(module, notificationClientProvider, getNotificationTabLastSeenUseCaseProvider, accountProvider);
  }

  public static GetSiteUnseenNotificationCountUseCase provideGetSiteUnreadNotificationCountUseCase(
      AuthenticatedModule module, NotificationsClient notificationClient,
      GetNotificationTabLastSeenUseCase getNotificationTabLastSeenUseCase, Account account) {
    // checkNotNullFromProvides throws if the module hands back null, so the use case returned is
    // never null.
    return Preconditions.checkNotNullFromProvides(module.provideGetSiteUnreadNotificationCountUseCase(notificationClient, getNotificationTabLastSeenUseCase, account));
  }
}
