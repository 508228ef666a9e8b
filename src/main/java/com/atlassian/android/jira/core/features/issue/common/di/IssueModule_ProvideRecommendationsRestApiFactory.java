/*
 * Builds a RecommendationsRestApi from a Retrofit instance via
 * IssueModule.provideRecommendationsRestApi. Retrofit is resolved through retrofitProvider only
 * when get() is called, and the module method receives that instance as its sole input.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.RecommendationsRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRecommendationsRestApiFactory implements Factory<RecommendationsRestApi> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRecommendationsRestApiFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationsRestApi get() {
    // Fetches Retrofit and calls the module afresh on each invocation; no result is stored.
    return provideRecommendationsRestApi(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRecommendationsRestApiFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRecommendationsRestApiFactory(module, retrofitProvider);
  }

  public static RecommendationsRestApi provideRecommendationsRestApi(IssueModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides guarantees a non-null RecommendationsRestApi or throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsRestApi(retrofit));
  }
}
