/*
 * Dagger factory for the worker's nested factory: get resolves the account repository, the
 * dispatcher and the manager retriever, then builds a new SoundLevelResetWorker.Factory from them
 * on each call, with no caching here.
 */
package com.atlassian.jira.jsm.ops.notification.impl.presentation;

import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundLevelResetWorker_Factory_Factory implements Factory<SoundLevelResetWorker.Factory> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Has to carry the dispatcher bound under the Io scheduler qualifier that the nested factory's
   * constructor asks for; this class holds no qualifier of its own.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OpsNotificationManagerRetriever> opsNotificationManagerRetrieverProvider;

  public SoundLevelResetWorker_Factory_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OpsNotificationManagerRetriever> opsNotificationManagerRetrieverProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.opsNotificationManagerRetrieverProvider = opsNotificationManagerRetrieverProvider;
  }

  @Override
  public SoundLevelResetWorker.Factory get() {
    // Providers are resolved in constructor order, and every worker later made by the returned
    // factory shares these three objects.
    return newInstance(accountRepositoryProvider.get(), ioDispatcherProvider.get(), opsNotificationManagerRetrieverProvider.get());
  }

  public static SoundLevelResetWorker_Factory_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<OpsNotificationManagerRetriever> opsNotificationManagerRetrieverProvider) {
    return new SoundLevelResetWorker_Factory_Factory(accountRepositoryProvider, ioDispatcherProvider, opsNotificationManagerRetrieverProvider);
  }

  /**
   * Lets the component build the factory directly from values it has already resolved.
   */
  public static SoundLevelResetWorker.Factory newInstance(AccountRepository accountRepository, CoroutineDispatcher ioDispatcher, OpsNotificationManagerRetriever opsNotificationManagerRetriever) {
    return new SoundLevelResetWorker.Factory(accountRepository, ioDispatcher, opsNotificationManagerRetriever);
  }
}
