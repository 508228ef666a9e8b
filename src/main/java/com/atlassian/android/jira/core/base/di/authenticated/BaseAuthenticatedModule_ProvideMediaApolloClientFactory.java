/*
 * Builds the media ApolloClient by pulling an OkHttpClient, a GlobalSiteProvider, the Account and
 * a header list from Dagger providers and handing them to
 * BaseAuthenticatedModule.provideMediaApolloClient. The constructor only stores the providers.
 * They are read when get() runs, so each get() resolves all four again and asks the module for a
 * new client. The static helper is the shared path that calls the module and rejects a null
 * result.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.http.HttpHeader;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseAuthenticatedModule_ProvideMediaApolloClientFactory implements Factory<ApolloClient> {
  /**
   * Module instance whose provideMediaApolloClient method does the actual construction; this class
   * only gathers its arguments and forwards them.
   */
  private final BaseAuthenticatedModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  private final Provider<Account> accountProvider;

  private final Provider<List<HttpHeader>> httpHeadersProvider;

  public BaseAuthenticatedModule_ProvideMediaApolloClientFactory(BaseAuthenticatedModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<GlobalSiteProvider> globalSiteProvider,
      Provider<Account> accountProvider, Provider<List<HttpHeader>> httpHeadersProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalSiteProvider = globalSiteProvider;
    this.accountProvider = accountProvider;
    this.httpHeadersProvider = httpHeadersProvider;
  }

  @Override
  public ApolloClient get() {
    // Java evaluates arguments left to right, so the providers are queried in the order shown. If
    // one of them throws, the call stops before the module is reached.
    return provideMediaApolloClient(module, okHttpClientProvider.get(), globalSiteProvider.get(), accountProvider.get(), httpHeadersProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideMediaApolloClientFactory create(
      BaseAuthenticatedModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalSiteProvider> globalSiteProvider, Provider<Account> accountProvider,
      Provider<List<HttpHeader>> httpHeadersProvider) {
    return new BaseAuthenticatedModule_ProvideMediaApolloClientFactory(module, okHttpClientProvider, globalSiteProvider, accountProvider, httpHeadersProvider);
  }

  public static ApolloClient provideMediaApolloClient(BaseAuthenticatedModule instance,
      OkHttpClient okHttpClient, GlobalSiteProvider globalSiteProvider, Account account,
      List<HttpHeader> httpHeaders) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApolloClient(okHttpClient, globalSiteProvider, account, httpHeaders));
  }
}
