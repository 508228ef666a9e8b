/*
 * Creates a RemoteLinksRestClient by handing Retrofit to IssueModule.provideRemoteLinksRestClient.
 * The Retrofit dependency is resolved lazily through retrofitProvider on each get(), and the
 * static provide method lets the same binding run with an already-resolved Retrofit.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.remotelinks.RemoteLinksRestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRemoteLinksRestClientFactory implements Factory<RemoteLinksRestClient> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRemoteLinksRestClientFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteLinksRestClient get() {
    // Each call resolves Retrofit first, then asks the module for a new client.
    return provideRemoteLinksRestClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRemoteLinksRestClientFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRemoteLinksRestClientFactory(module, retrofitProvider);
  }

  public static RemoteLinksRestClient provideRemoteLinksRestClient(IssueModule instance,
      Retrofit retrofit) {
    // A null client from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLinksRestClient(retrofit));
  }
}
