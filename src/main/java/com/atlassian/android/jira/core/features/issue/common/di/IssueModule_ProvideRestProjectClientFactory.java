/*
 * Creates a RestProjectClient from Retrofit: get() fetches Retrofit from its provider, then
 * IssueModule.provideRestProjectClient builds the client, which must not be null.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.remote.RestProjectClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestProjectClientFactory implements Factory<RestProjectClient> {
  private final IssueModule module;
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRestProjectClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestProjectClient get() {
    // Retrofit is resolved first; the module method never sees the provider, only the resolved
    // instance.
    return provideRestProjectClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRestProjectClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRestProjectClientFactory(module, retrofitProvider);
  }

  public static RestProjectClient provideRestProjectClient(IssueModule instance,
      Retrofit retrofit) {
    // A null return from the module triggers a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRestProjectClient(retrofit));
  }
}
