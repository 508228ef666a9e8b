/*
 * Builds a WatchersRestApi from the Retrofit instance in retrofitProvider by calling
 * IssueModule.provideWatchersRestApi. The Retrofit object is read at each get(), not when the
 * factory is created.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideWatchersRestApiFactory implements Factory<WatchersRestApi> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideWatchersRestApiFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call gets Retrofit from the provider and calls the module method again; this class keeps
   * no result between calls.
   */
  @Override
  public WatchersRestApi get() {
    return provideWatchersRestApi(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideWatchersRestApiFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideWatchersRestApiFactory(module, retrofitProvider);
  }

  public static WatchersRestApi provideWatchersRestApi(IssueModule instance, Retrofit retrofit) {
    // Throws NullPointerException if provideWatchersRestApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWatchersRestApi(retrofit));
  }
}
