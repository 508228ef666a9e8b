/*
 * Builds the Retrofit bound through NetworkModule.provideKotlinRetrofit, using an OkHttpClient
 * provider and a base-URL provider. The constructor and create() only store the module and the
 * providers; the work happens when get() is called.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideKotlinRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public NetworkModule_ProvideKotlinRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is resolved before the base URL. Both
    // lookups run again on every call.
    return provideKotlinRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideKotlinRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
    return new NetworkModule_ProvideKotlinRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideKotlinRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      HttpUrl baseUrl) {
    // A null from the module method becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideKotlinRetrofit(okHttpClient, baseUrl));
  }
}
