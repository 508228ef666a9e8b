/*
 * Supplies a RestEpicSearchClient by passing the Retrofit instance from retrofitProvider to
 * IssueModule.provideRestEpicSearchClient and null-checking what it returns.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSearchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRestEpicSearchClientFactory implements Factory<RestEpicSearchClient> {
  private final IssueModule module;
  /**
   * Resolved lazily: Retrofit is only requested when get() runs, not when the factory is
   * constructed or created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRestEpicSearchClientFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestEpicSearchClient get() {
    return provideRestEpicSearchClient(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRestEpicSearchClientFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRestEpicSearchClientFactory(module, retrofitProvider);
  }

  public static RestEpicSearchClient provideRestEpicSearchClient(IssueModule instance,
      Retrofit retrofit) {
    // Callers that already hold a Retrofit can use this static method directly; it still throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRestEpicSearchClient(retrofit));
  }
}
