/*
 * Supplies Dagger with the module's experimental Apollo client. It takes the same four inputs as
 * the main client factory and reads them in the same order. The only difference is that it calls
 * provideJiraMobileExperimentalApolloClient. Both factories yield an ApolloClient, so nothing in
 * this class itself tells the two clients apart.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideJiraMobileExperimentalApolloClientFactory implements Factory<com.apollographql.apollo3.ApolloClient> {
  private final BaseAuthenticatedModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  /**
   * Ends in a doubled Provider because the injected type is itself named GlobalSiteProvider; this
   * supplies that object, not a site.
   */
  private final Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider;
  private final Provider<com.atlassian.android.common.account.model.Account> accountProvider;
  private final Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider;

  public BaseAuthenticatedModule_ProvideJiraMobileExperimentalApolloClientFactory(BaseAuthenticatedModule module, Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalSiteProviderProvider = globalSiteProviderProvider;
    this.accountProvider = accountProvider;
    this.httpHeadersProvider = httpHeadersProvider;
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    // OkHttp client, site provider, account and headers are read in that order on every call; a
    // throw from any of them means the module is not reached.
    return provideJiraMobileExperimentalApolloClient(module, okHttpClientProvider.get(), globalSiteProviderProvider.get(), accountProvider.get(), httpHeadersProvider.get());
  }

  /**
   * Builds a factory that holds the providers without reading them; nothing is fetched until get()
   * runs.
   */
  public static BaseAuthenticatedModule_ProvideJiraMobileExperimentalApolloClientFactory create(BaseAuthenticatedModule module, Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider> globalSiteProviderProvider, Provider<com.atlassian.android.common.account.model.Account> accountProvider, Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider) {
    return new BaseAuthenticatedModule_ProvideJiraMobileExperimentalApolloClientFactory(module, okHttpClientProvider, globalSiteProviderProvider, accountProvider, httpHeadersProvider);
  }

  public static com.apollographql.apollo3.ApolloClient provideJiraMobileExperimentalApolloClient(BaseAuthenticatedModule instance, okhttp3.OkHttpClient okHttpClient, com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.GlobalSiteProvider globalSiteProvider, com.atlassian.android.common.account.model.Account account, java.util.List<com.apollographql.apollo3.api.http.HttpHeader> httpHeaders) {
    // A null client from the module fails here with Dagger's null-from-provides error.
    return Preconditions.checkNotNullFromProvides(instance.provideJiraMobileExperimentalApolloClient(okHttpClient, globalSiteProvider, account, httpHeaders));
  }
}
