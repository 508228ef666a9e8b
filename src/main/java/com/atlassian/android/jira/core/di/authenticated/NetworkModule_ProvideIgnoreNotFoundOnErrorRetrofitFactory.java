/*
 * Supplies a Retrofit instance by delegating to NetworkModule's
 * provideIgnoreNotFoundOnErrorRetrofit. It first takes an OkHttpClient and a base HttpUrl from
 * their providers, then passes them through the static helper, which rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideIgnoreNotFoundOnErrorRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HttpUrl> baseUrlProvider;

  public NetworkModule_ProvideIgnoreNotFoundOnErrorRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<HttpUrl> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // This method caches nothing. Every call asks both providers again and runs the module method
    // again, so any reuse of a Retrofit must come from the providers or from scoping in the
    // component.
    return provideIgnoreNotFoundOnErrorRetrofit(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideIgnoreNotFoundOnErrorRetrofitFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<HttpUrl> baseUrlProvider) {
    return new NetworkModule_ProvideIgnoreNotFoundOnErrorRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit provideIgnoreNotFoundOnErrorRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient, HttpUrl baseUrl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null Retrofit from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoreNotFoundOnErrorRetrofit(okHttpClient, baseUrl));
  }
}
