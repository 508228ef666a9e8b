/*
 * Creates the NotificationTabLastSeenRepository from the current Account, a DateTimeProvider and
 * AppPrefs by handing all three to AuthenticatedModule. The repository type is what
 * AuthenticatedModule_ProvideGetNotificationTabLastSeenUseCaseFactory takes as input. get()
 * resolves the account, then the time source, then the preferences. A null result from the module
 * is rejected with an exception.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabLastSeenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideLastSeenNotificationRepositoryFactory implements Factory<NotificationTabLastSeenRepository> {
  private final AuthenticatedModule module;

  private final Provider<Account> accountProvider;

  /**
   * Holds a provider of DateTimeProvider, and calling get() on it gives the time source passed to
   * the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public AuthenticatedModule_ProvideLastSeenNotificationRepositoryFactory(
      AuthenticatedModule module, Provider<Account> accountProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<AppPrefs> appPrefsProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public NotificationTabLastSeenRepository get() {
    // All three providers are queried on every get() call, in the module method's parameter order:
    // account, time source, then preferences.
    return provideLastSeenNotificationRepository(module, accountProvider.get(), dateTimeProvider.get(), appPrefsProvider.get());
  }

  public static AuthenticatedModule_ProvideLastSeenNotificationRepositoryFactory create(
      AuthenticatedModule module, Provider<Account> accountProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<AppPrefs> appPrefsProvider) {
    return new AuthenticatedModule_ProvideLastSeenNotificationRepositoryFactory(module, accountProvider, dateTimeProvider, appPrefsProvider);
  }

  public static NotificationTabLastSeenRepository provideLastSeenNotificationRepository(
      AuthenticatedModule module, Account account, DateTimeProvider dateTimeProvider,
      AppPrefs appPrefs) {
    // checkNotNullFromProvides throws if the module method returns null, so callers always get a
    // repository.
    return Preconditions.checkNotNullFromProvides(module.provideLastSeenNotificationRepository(account, dateTimeProvider, appPrefs));
  }
}
