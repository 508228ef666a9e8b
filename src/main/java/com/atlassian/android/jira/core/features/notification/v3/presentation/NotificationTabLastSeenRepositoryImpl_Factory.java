/*
 * Builds NotificationTabLastSeenRepositoryImpl instances from an account, a date-time source and
 * app preferences. get() resolves all three providers on every call and passes them, in that fixed
 * order, to newInstance, which calls the constructor directly. newInstance can also be used
 * without any providers.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationTabLastSeenRepositoryImpl_Factory implements Factory<NotificationTabLastSeenRepositoryImpl> {
  private final Provider<Account> accountProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public NotificationTabLastSeenRepositoryImpl_Factory(Provider<Account> accountProvider,
      Provider<DateTimeProvider> dateTimeProvider, Provider<AppPrefs> appPrefsProvider) {
    this.accountProvider = accountProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public NotificationTabLastSeenRepositoryImpl get() {
    // Every call resolves all three providers and constructs a new repository. This factory keeps
    // no cached instance.
    return newInstance(accountProvider.get(), dateTimeProvider.get(), appPrefsProvider.get());
  }

  public static NotificationTabLastSeenRepositoryImpl_Factory create(
      Provider<Account> accountProvider, Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new NotificationTabLastSeenRepositoryImpl_Factory(accountProvider, dateTimeProvider, appPrefsProvider);
  }

  /**
   * Argument order must match the repository constructor: account, then dateTimeProvider, then
   * appPrefs.
   */
  public static NotificationTabLastSeenRepositoryImpl newInstance(Account account,
      DateTimeProvider dateTimeProvider, AppPrefs appPrefs) {
    return new NotificationTabLastSeenRepositoryImpl(account, dateTimeProvider, appPrefs);
  }
}
