/*
 * Builds a KeyValueDao from an AuthenticatedDelightDatabase, a DateTimeProvider and a
 * CoroutineDispatcher through AuthenticatedModule.provideKeyValueDao. The factory keeps the module
 * and three Providers. get() resolves the database, the time source and the dispatcher in that
 * order and hands them to the static provideKeyValueDao, which rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideKeyValueDaoFactory implements Factory<com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider;
  /**
   * The doubled ProviderProvider name marks a Provider whose value is itself a DateTimeProvider.
   */
  private final Provider<com.atlassian.android.jira.core.presentation.utils.DateTimeProvider> dateTimeProviderProvider;
  /**
   * The module receives this dispatcher as its ioDispatcher argument; this factory only passes it
   * on and runs nothing on it.
   */
  private final Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider;

  public AuthenticatedModule_ProvideKeyValueDaoFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider, Provider<com.atlassian.android.jira.core.presentation.utils.DateTimeProvider> dateTimeProviderProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.dateTimeProviderProvider = dateTimeProviderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao get() {
    // All three Providers are resolved on each call, so each get() asks the module for a DAO again
    // with the values the graph supplies then.
    return provideKeyValueDao(module, dbProvider.get(), dateTimeProviderProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthenticatedModule_ProvideKeyValueDaoFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase> dbProvider, Provider<com.atlassian.android.jira.core.presentation.utils.DateTimeProvider> dateTimeProviderProvider, Provider<kotlinx.coroutines.CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthenticatedModule_ProvideKeyValueDaoFactory(module, dbProvider, dateTimeProviderProvider, ioDispatcherProvider);
  }

  public static com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao provideKeyValueDao(AuthenticatedModule instance, com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase db, com.atlassian.android.jira.core.presentation.utils.DateTimeProvider dateTimeProvider, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
    // A null DAO from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueDao(db, dateTimeProvider, ioDispatcher));
  }
}
