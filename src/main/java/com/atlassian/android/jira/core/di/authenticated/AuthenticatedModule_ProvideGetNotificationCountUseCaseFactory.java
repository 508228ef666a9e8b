/*
 * Builds a GetUnseenNotificationCountUseCase from three dependencies: a NotificationsClient, the
 * current Account and a GetNotificationTabLastSeenUseCase. get() resolves each provider in that
 * order and hands the values to the static provide method. That method delegates to
 * AuthenticatedModule and rejects a null result. The static create and provide methods let callers
 * build the factory or the value without going through an instance.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetNotificationTabLastSeenUseCase;
import com.atlassian.android.jira.core.features.notification.v3.presentation.GetUnseenNotificationCountUseCase;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideGetNotificationCountUseCaseFactory implements Factory<GetUnseenNotificationCountUseCase> {
  private final AuthenticatedModule module;

  private final Provider<NotificationsClient> notificationClientProvider;

  private final Provider<Account> accountProvider;

  /**
   * This is the same use case type that
   * AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory produces, and it is
   * fetched on each get() call rather than at construction.
   */
  private final Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider;

  public AuthenticatedModule_ProvideGetNotificationCountUseCaseFactory(AuthenticatedModule module,
      Provider<NotificationsClient> notificationClientProvider, Provider<Account> accountProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider) {
    this.module = module;
    this.notificationClientProvider = notificationClientProvider;
    this.accountProvider = accountProvider;
    this.getNotificationTabLastSeenUseCaseProvider = getNotificationTabLastSeenUseCaseProvider;
  }

  @Override
  public GetUnseenNotificationCountUseCase get() {
    // The providers are called left to right (client, account, then the last-seen use case) to
    // match the module method's parameter order, and every call of get() repeats all three
    // lookups.
    return provideGetNotificationCountUseCase(module, notificationClientProvider.get(), accountProvider.get(), getNotificationTabLastSeenUseCaseProvider.get());
  }

  public static AuthenticatedModule_ProvideGetNotificationCountUseCaseFactory create(
      AuthenticatedModule module, Provider<NotificationsClient> notificationClientProvider,
      Provider<Account> accountProvider,
      Provider<GetNotificationTabLastSeenUseCase> getNotificationTabLastSeenUseCaseProvider) {
    return new AuthenticatedModule_ProvideGetNotificationCountUseCaseFactory(module, notificationClientProvider, accountProvider, getNotificationTabLastSeenUseCaseProvider);
  }

  public static GetUnseenNotificationCountUseCase provideGetNotificationCountUseCase(
      AuthenticatedModule module, NotificationsClient notificationClient, Account account,
      GetNotificationTabLastSeenUseCase getNotificationTabLastSeenUseCase) {
    // If the module method returns null, checkNotNullFromProvides throws instead of returning.
    return Preconditions.checkNotNullFromProvides(module.provideGetNotificationCountUseCase(notificationClient, account, getNotificationTabLastSeenUseCase));
  }
}
