/*
 * Creates the ApolloClient for GraphQL calls from an OkHttpClient, a base HttpUrl and a list of
 * HttpHeader values by calling BaseAuthenticatedModule.provideGiraApolloClient. The three inputs
 * are separate providers, so the HTTP client, endpoint and headers can each come from their own
 * binding. All three are resolved inside get(), in that order, on every call.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideGiraApolloClientFactory implements Factory<com.apollographql.apollo3.ApolloClient> {
  private final BaseAuthenticatedModule module;
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private final Provider<okhttp3.HttpUrl> baseUrlProvider;
  /**
   * The whole header list is resolved as one value, and this factory passes it to the module
   * unchanged.
   */
  private final Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider;

  public BaseAuthenticatedModule_ProvideGiraApolloClientFactory(BaseAuthenticatedModule module, Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<okhttp3.HttpUrl> baseUrlProvider, Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.httpHeadersProvider = httpHeadersProvider;
  }

  @Override
  public com.apollographql.apollo3.ApolloClient get() {
    return provideGiraApolloClient(module, okHttpClientProvider.get(), baseUrlProvider.get(), httpHeadersProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideGiraApolloClientFactory create(BaseAuthenticatedModule module, Provider<okhttp3.OkHttpClient> okHttpClientProvider, Provider<okhttp3.HttpUrl> baseUrlProvider, Provider<java.util.List<com.apollographql.apollo3.api.http.HttpHeader>> httpHeadersProvider) {
    return new BaseAuthenticatedModule_ProvideGiraApolloClientFactory(module, okHttpClientProvider, baseUrlProvider, httpHeadersProvider);
  }

  public static com.apollographql.apollo3.ApolloClient provideGiraApolloClient(BaseAuthenticatedModule instance, okhttp3.OkHttpClient okHttpClient, okhttp3.HttpUrl baseUrl, java.util.List<com.apollographql.apollo3.api.http.HttpHeader> httpHeaders) {
    // The module result is null-checked; a null ApolloClient raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGiraApolloClient(okHttpClient, baseUrl, httpHeaders));
  }
}
