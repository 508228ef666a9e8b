/*
 * Creates the issue REST v3 API object by letting the module build it from a Retrofit instance.
 * get resolves Retrofit from its provider on each call and passes it with the module to the static
 * provide method, which refuses a null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideIssueRestV3ApiFactory implements Factory<IssueRestV3Api> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideIssueRestV3ApiFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IssueRestV3Api get() {
    return provideIssueRestV3Api(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideIssueRestV3ApiFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideIssueRestV3ApiFactory(module, retrofitProvider);
  }

  public static IssueRestV3Api provideIssueRestV3Api(IssueModule instance, Retrofit retrofit) {
    // A null API object from the module raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueRestV3Api(retrofit));
  }
}
