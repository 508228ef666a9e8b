/*
 * Builds the NotificationsRemoteService for the signed-in session from an OkHttp client, the
 * current Account and a GlobalSiteProvider. get() fetches all three from their providers and
 * passes them to the static provideNotificationRemoteService. That method delegates to
 * AuthenticatedModule.provideNotificationRemoteService and refuses a null result. With the static
 * create and the static provide method, a caller can either hold a reusable factory or build the
 * service directly from values it already has.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideNotificationRemoteServiceFactory implements Factory<com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService> {
  private final AuthenticatedModule module;
  private final Provider<okhttp3.OkHttpClient> httpClientProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  private final Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider;

  public AuthenticatedModule_ProvideNotificationRemoteServiceFactory(AuthenticatedModule module, Provider<okhttp3.OkHttpClient> httpClientProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.accountProvider = accountProvider;
    this.globalSiteProviderProvider = globalSiteProviderProvider;
  }

  @Override
  public com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService get() {
    // Java evaluates arguments left to right, so the client, the account and the site provider are
    // fetched in that order. If one of those get() calls throws, the later ones and the module
    // method do not run.
    return provideNotificationRemoteService(module, httpClientProvider.get(), accountProvider.get(), globalSiteProviderProvider.get());
  }

  public static AuthenticatedModule_ProvideNotificationRemoteServiceFactory create(AuthenticatedModule module, Provider<okhttp3.OkHttpClient> httpClientProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider) {
    return new AuthenticatedModule_ProvideNotificationRemoteServiceFactory(module, httpClientProvider, accountProvider, globalSiteProviderProvider);
  }

  public static com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationsRemoteService provideNotificationRemoteService(AuthenticatedModule instance, okhttp3.OkHttpClient httpClient, com.atlassian.android.common.account.model.Account account, com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider globalSiteProvider) {
    // A null returned by the module becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRemoteService(httpClient, account, globalSiteProvider));
  }
}
