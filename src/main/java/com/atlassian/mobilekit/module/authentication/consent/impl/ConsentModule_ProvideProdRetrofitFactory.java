/*
 * Produces the Retrofit for the production environment by calling
 * ConsentModule.provideProdRetrofit with an OkHttpClient and the AuthConfig. get() takes both from
 * their providers each time it runs, and the static method serves callers that already hold both
 * values.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit through ConsentModule.provideProdRetrofit; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideProdRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideProdRetrofitFactory(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the config, and both feed a single module call. Unless the
    // component caches this binding, every get() reaches the module method again.
    return provideProdRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideProdRetrofitFactory create(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideProdRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideProdRetrofit(ConsentModule instance, OkHttpClient client, AuthConfig authConfig) {
    // A null Retrofit from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideProdRetrofit(client, authConfig));
  }
}
