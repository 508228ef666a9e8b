/*
 * Exposes the RestMobileConfigClient binding. get() fetches a Retrofit from its provider and
 * passes it to BaseAuthenticatedModule.provideRestMobileConfigClient, which builds the client, so
 * injected code can use the client type without handling Retrofit itself.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.RestMobileConfigClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseAuthenticatedModule_ProvideRestMobileConfigClientFactory implements Factory<RestMobileConfigClient> {
  private final BaseAuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseAuthenticatedModule_ProvideRestMobileConfigClientFactory(BaseAuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestMobileConfigClient get() {
    // The Retrofit provider is called again on every get(); this factory keeps no Retrofit of its
    // own between calls.
    return provideRestMobileConfigClient(module, retrofitProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideRestMobileConfigClientFactory create(
      BaseAuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseAuthenticatedModule_ProvideRestMobileConfigClientFactory(module, retrofitProvider);
  }

  public static RestMobileConfigClient provideRestMobileConfigClient(BaseAuthenticatedModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideRestMobileConfigClient(retrofit));
  }
}
