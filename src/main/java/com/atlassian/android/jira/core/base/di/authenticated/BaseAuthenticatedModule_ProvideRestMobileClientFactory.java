package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseAuthenticatedModule_ProvideRestMobileClientFactory implements Factory<RestMobileClient> {
  private final BaseAuthenticatedModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseAuthenticatedModule_ProvideRestMobileClientFactory(BaseAuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestMobileClient get() {
    return provideRestMobileClient(module, retrofitProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideRestMobileClientFactory create(
      BaseAuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseAuthenticatedModule_ProvideRestMobileClientFactory(module, retrofitProvider);
  }

  public static RestMobileClient provideRestMobileClient(BaseAuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestMobileClient(retrofit));
  }
}
