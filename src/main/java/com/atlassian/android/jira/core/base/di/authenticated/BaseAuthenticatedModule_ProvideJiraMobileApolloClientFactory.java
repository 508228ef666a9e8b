/*
 * Supplies Dagger with the Apollo GraphQL client that the module builds. On each get() it takes
 * the OkHttp client, the global site provider, the current account and the header list from their
 * providers, in that order. It then passes all four to the module's provideJiraMobileApolloClient.
 * The static provideJiraMobileApolloClient lets a caller that already holds the four values skip
 * the providers and still get the same null check.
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

public final class BaseAuthenticatedModule_ProvideJiraMobileApolloClientFactory implements Factory<ApolloClient> {
  private final BaseAuthenticatedModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalSiteProvider> globalSiteProvider;

  private final Provider<Account> accountProvider;

  private final Provider<List<HttpHeader>> httpHeadersProvider;

  public BaseAuthenticatedModule_ProvideJiraMobileApolloClientFactory(BaseAuthenticatedModule module,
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
    // The providers are read left to right before the module runs; if one of them throws, the
    // module is never called and no client is built.
    return provideJiraMobileApolloClient(module, okHttpClientProvider.get(), globalSiteProvider.get(), accountProvider.get(), httpHeadersProvider.get());
  }

  /**
   * Only wraps the public constructor, so the two ways of making the factory are interchangeable.
   */
  public static BaseAuthenticatedModule_ProvideJiraMobileApolloClientFactory create(
      BaseAuthenticatedModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalSiteProvider> globalSiteProvider, Provider<Account> accountProvider,
      Provider<List<HttpHeader>> httpHeadersProvider) {
    return new BaseAuthenticatedModule_ProvideJiraMobileApolloClientFactory(module, okHttpClientProvider, globalSiteProvider, accountProvider, httpHeadersProvider);
  }

  public static ApolloClient provideJiraMobileApolloClient(BaseAuthenticatedModule instance,
      OkHttpClient okHttpClient, GlobalSiteProvider globalSiteProvider, Account account,
      List<HttpHeader> httpHeaders) {
    // A null client from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraMobileApolloClient(okHttpClient, globalSiteProvider, account, httpHeaders));
  }
}
