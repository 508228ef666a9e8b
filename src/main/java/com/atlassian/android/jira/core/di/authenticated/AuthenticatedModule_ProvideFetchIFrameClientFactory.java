/*
 * Supplies a FetchIFrameClient that AuthenticatedModule.provideFetchIFrameClient builds from a
 * Retrofit instance. get() takes Retrofit from its Provider when called and delegates to the
 * static method, which null-checks the result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideFetchIFrameClientFactory implements Factory<com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient> {
  private final AuthenticatedModule module;
  /**
   * Retrofit is resolved lazily through this Provider, so building the factory does not construct
   * Retrofit.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthenticatedModule_ProvideFetchIFrameClientFactory(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient get() {
    return provideFetchIFrameClient(module, retrofitProvider.get());
  }

  public static AuthenticatedModule_ProvideFetchIFrameClientFactory create(AuthenticatedModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthenticatedModule_ProvideFetchIFrameClientFactory(module, retrofitProvider);
  }

  public static com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.FetchIFrameClient provideFetchIFrameClient(AuthenticatedModule instance, retrofit2.Retrofit retrofit) {
    // Each call asks the module for a client again; the factory keeps no copy of earlier results.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchIFrameClient(retrofit));
  }
}
