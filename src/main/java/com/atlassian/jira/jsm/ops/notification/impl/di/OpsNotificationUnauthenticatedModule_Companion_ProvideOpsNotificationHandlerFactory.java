/*
 * Dagger factory for the push intent handler binding: get resolves the context, the account
 * repository and the action helper retriever from their providers in that order, then passes them
 * to the module's companion function, which builds a new handler on every call.
 */
package com.atlassian.jira.jsm.ops.notification.impl.di;

import android.content.Context;
import android.content.Intent;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.jira.infrastructure.account.AccountRepository;
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory implements Factory<MessageHandler<Intent>> {
  /**
   * Expected to supply the DefaultAppTheme-qualified context, the one the module's function asks
   * for.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OpsNotificationActionHelperRetriever> opsNotificationActionHelperRetrieverProvider;

  public OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<OpsNotificationActionHelperRetriever> opsNotificationActionHelperRetrieverProvider) {
    this.contextProvider = contextProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.opsNotificationActionHelperRetrieverProvider = opsNotificationActionHelperRetrieverProvider;
  }

  @Override
  public MessageHandler<Intent> get() {
    // Each call resolves all three providers, so a provider that builds fresh objects gives each
    // handler fresh dependencies.
    return provideOpsNotificationHandler(contextProvider.get(), accountRepositoryProvider.get(), opsNotificationActionHelperRetrieverProvider.get());
  }

  /**
   * Does the same as the public constructor; neither one resolves a provider until get is called.
   */
  public static OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory create(Provider<Context> contextProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<OpsNotificationActionHelperRetriever> opsNotificationActionHelperRetrieverProvider) {
    return new OpsNotificationUnauthenticatedModule_Companion_ProvideOpsNotificationHandlerFactory(contextProvider, accountRepositoryProvider, opsNotificationActionHelperRetrieverProvider);
  }

  /**
   * Callable without a factory instance; a null from the module function fails here with
   * NullPointerException, not later inside the handler set.
   */
  public static MessageHandler<Intent> provideOpsNotificationHandler(Context context, AccountRepository accountRepository, OpsNotificationActionHelperRetriever opsNotificationActionHelperRetriever) {
    return Preconditions.checkNotNullFromProvides(OpsNotificationUnauthenticatedModule.Companion.provideOpsNotificationHandler(context, accountRepository, opsNotificationActionHelperRetriever));
  }
}
