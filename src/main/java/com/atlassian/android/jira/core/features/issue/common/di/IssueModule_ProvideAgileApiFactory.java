/*
 * Produces AgileApiInterface from the Retrofit instance in the graph. Each get() resolves Retrofit
 * from its provider and passes it to IssueModule.provideAgileApi, then null-checks the result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.AgileApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideAgileApiFactory implements Factory<AgileApiInterface> {
  private final IssueModule module;

  /**
   * The Retrofit provider is resolved only when get() runs, not when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideAgileApiFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AgileApiInterface get() {
    return provideAgileApi(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideAgileApiFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideAgileApiFactory(module, retrofitProvider);
  }

  public static AgileApiInterface provideAgileApi(IssueModule module, Retrofit retrofit) {
    // A null API from the module throws here instead of failing later at a use site.
    return Preconditions.checkNotNullFromProvides(module.provideAgileApi(retrofit));
  }
}
