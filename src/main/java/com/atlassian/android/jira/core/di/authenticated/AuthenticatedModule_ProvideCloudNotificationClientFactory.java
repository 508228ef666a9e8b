/*
 * Produces the cloud platform NotificationsClient for a signed-in account. get() resolves three
 * inputs (the notifications remote service, the account and the Android context) and passes them
 * in that order to the module's provideCloudNotificationClient. create() and the constructor only
 * store the module and the providers, so nothing is resolved until get() runs. The static provide
 * method lets callers skip the providers and supply the three values directly.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideCloudNotificationClientFactory implements Factory<com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient> {
  private final AuthenticatedModule module;
  private final Provider<com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService> notificationsRemoteServiceProvider;
  /**
   * Account provider; reading it on each get() ties each client to the account bound at that
   * moment, not the one bound when the factory was created.
   */
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  private final Provider<android.content.Context> contextProvider;

  public AuthenticatedModule_ProvideCloudNotificationClientFactory(AuthenticatedModule module, Provider<com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService> notificationsRemoteServiceProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.notificationsRemoteServiceProvider = notificationsRemoteServiceProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient get() {
    // Java evaluates these arguments left to right, so if a later provider throws, the earlier
    // providers have already run.
    return provideCloudNotificationClient(module, notificationsRemoteServiceProvider.get(), accountProvider.get(), contextProvider.get());
  }

  public static AuthenticatedModule_ProvideCloudNotificationClientFactory create(AuthenticatedModule module, Provider<com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService> notificationsRemoteServiceProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<android.content.Context> contextProvider) {
    return new AuthenticatedModule_ProvideCloudNotificationClientFactory(module, notificationsRemoteServiceProvider, accountProvider, contextProvider);
  }

  public static com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient provideCloudNotificationClient(AuthenticatedModule instance, com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService notificationsRemoteService, com.atlassian.android.common.account.model.Account account, android.content.Context context) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudNotificationClient(notificationsRemoteService, account, context));
  }
}
