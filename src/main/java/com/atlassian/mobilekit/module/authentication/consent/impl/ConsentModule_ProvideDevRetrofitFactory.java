/*
 * Turns ConsentModule.provideDevRetrofit into a Dagger Factory for Retrofit. get() takes an
 * OkHttpClient and the AuthConfig from their providers on every call and hands both to the module
 * method. The static provideDevRetrofit lets the component call it directly with values it already
 * holds.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit through ConsentModule.provideDevRetrofit; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideDevRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideDevRetrofitFactory(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on each call, so whether the client and config are shared
    // depends only on how their bindings are scoped.
    return provideDevRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideDevRetrofitFactory create(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideDevRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideDevRetrofit(ConsentModule instance, OkHttpClient client, AuthConfig authConfig) {
    // A null returned by the module method throws a NullPointerException here instead of entering
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDevRetrofit(client, authConfig));
  }
}
