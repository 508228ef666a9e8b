/*
 * Turns the Retrofit instance into a RestAgileClient via IssueModule.provideRestAgileClient; get()
 * resolves Retrofit and delegates to the static helper below.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestAgileClientFactory implements Factory<RestAgileClient> {
  private final IssueModule module;
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRestAgileClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestAgileClient get() {
    // Each get() resolves Retrofit and calls the module again; this class keeps no client instance
    // of its own.
    return provideRestAgileClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRestAgileClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRestAgileClientFactory(module, retrofitProvider);
  }

  public static RestAgileClient provideRestAgileClient(IssueModule instance, Retrofit retrofit) {
    // A null result from the module method causes a NullPointerException here instead of being
    // returned to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRestAgileClient(retrofit));
  }
}
