/*
 * Provides a RestSprintSearchClient: get() resolves Retrofit,
 * IssueModule.provideRestSprintSearchClient builds the client from it, and the result is
 * null-checked before being returned.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestSprintSearchClientFactory implements Factory<RestSprintSearchClient> {
  private final IssueModule module;
  /**
   * Held as a provider so Retrofit is looked up on each get() call instead of once at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRestSprintSearchClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestSprintSearchClient get() {
    return provideRestSprintSearchClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRestSprintSearchClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRestSprintSearchClientFactory(module, retrofitProvider);
  }

  public static RestSprintSearchClient provideRestSprintSearchClient(IssueModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException when the module method yields null; otherwise returns exactly
    // what the module built.
    return Preconditions.checkNotNullFromProvides(instance.provideRestSprintSearchClient(retrofit));
  }
}
