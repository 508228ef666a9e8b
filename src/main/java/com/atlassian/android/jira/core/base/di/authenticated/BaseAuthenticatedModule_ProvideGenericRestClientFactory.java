/*
 * Supplies GenericRestClient by passing a Retrofit instance to
 * BaseAuthenticatedModule.provideGenericRestClient. The Retrofit provider is resolved only when
 * get() runs, so the client is built from whatever Retrofit that provider yields at that time.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideGenericRestClientFactory implements Factory<com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient> {
  private final BaseAuthenticatedModule module;
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public BaseAuthenticatedModule_ProvideGenericRestClientFactory(BaseAuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient get() {
    // Each get() makes a new module call; this factory caches nothing.
    return provideGenericRestClient(module, retrofitProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideGenericRestClientFactory create(BaseAuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new BaseAuthenticatedModule_ProvideGenericRestClientFactory(module, retrofitProvider);
  }

  public static com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient provideGenericRestClient(BaseAuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericRestClient(retrofit));
  }
}
