/*
 * Builds the KeyValueDao from two inputs, the AuthenticatedRoomDatabase and a DateTimeProvider, by
 * passing both to AuthenticatedModule.provideJiraKeyValueDao. get() resolves the database first
 * and the time source second, matching the module's parameter order. Each call repeats that work,
 * and a null result is rejected with an exception.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticatedModule_ProvideJiraKeyValueDaoFactory implements Factory<KeyValueDao> {
  private final AuthenticatedModule module;

  private final Provider<AuthenticatedRoomDatabase> dbProvider;

  /**
   * Wraps the time source: dateTimeProvider.get() yields the DateTimeProvider instance handed to
   * the module.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  public AuthenticatedModule_ProvideJiraKeyValueDaoFactory(AuthenticatedModule module,
      Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public KeyValueDao get() {
    return provideJiraKeyValueDao(module, dbProvider.get(), dateTimeProvider.get());
  }

  public static AuthenticatedModule_ProvideJiraKeyValueDaoFactory create(
      AuthenticatedModule module, Provider<AuthenticatedRoomDatabase> dbProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new AuthenticatedModule_ProvideJiraKeyValueDaoFactory(module, dbProvider, dateTimeProvider);
  }

  public static KeyValueDao provideJiraKeyValueDao(AuthenticatedModule module,
      AuthenticatedRoomDatabase db, DateTimeProvider dateTimeProvider) {
    // checkNotNullFromProvides throws on a null DAO from the module method.
    return Preconditions.checkNotNullFromProvides(module.provideJiraKeyValueDao(db, dateTimeProvider));
  }
}
