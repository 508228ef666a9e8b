/*
 * Provides a FetchIFrameClient created by AuthenticatedModule.provideFetchGlanceClient from a
 * Retrofit instance; the method name and the returned type differ, and the returned type is what
 * dependents receive.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticatedModule_ProvideFetchGlanceClientFactory
    implements Factory<FetchIFrameClient> {
  private final AuthenticatedModule module;

  /**
   * Retrofit is looked up on each get(), so the client is rebuilt by the module on every call
   * unless the result is kept by the caller.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideFetchGlanceClientFactory(AuthenticatedModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FetchIFrameClient get() {
    return provideFetchGlanceClient(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideFetchGlanceClientFactory create(
      AuthenticatedModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideFetchGlanceClientFactory(module, retrofitProvider);
  }

  /**
   * A null client from the module raises NullPointerException.
   */
  public static FetchIFrameClient provideFetchGlanceClient(AuthenticatedModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFetchGlanceClient(retrofit));
  }
}
