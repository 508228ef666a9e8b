/*
 * Routes to ConsentModule.provideStgRetrofit and is otherwise shaped like the dev and prod
 * Retrofit factories here. All three return the same Retrofit type, so the component has to tell
 * them apart by keys that this class does not carry.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl;

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies Retrofit through ConsentModule.provideStgRetrofit; unscoped here, the component decides caching.
 */
public final class ConsentModule_ProvideStgRetrofitFactory implements Factory<Retrofit> {
  private final ConsentModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public ConsentModule_ProvideStgRetrofitFactory(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() asks both providers again and calls the module method with their current results.
    return provideStgRetrofit(module, clientProvider.get(), authConfigProvider.get());
  }

  public static ConsentModule_ProvideStgRetrofitFactory create(ConsentModule module, Provider<OkHttpClient> clientProvider, Provider<AuthConfig> authConfigProvider) {
    return new ConsentModule_ProvideStgRetrofitFactory(module, clientProvider, authConfigProvider);
  }

  public static Retrofit provideStgRetrofit(ConsentModule instance, OkHttpClient client, AuthConfig authConfig) {
    // A null from provideStgRetrofit throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStgRetrofit(client, authConfig));
  }
}
