/*
 * Supplies RemoteWorklogStore instances. It resolves a Retrofit from retrofitProvider and passes
 * it to IssueModule.provideRemoteWorklogStore, with the static provideRemoteWorklogStore method
 * holding the call and its null check.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideRemoteWorklogStoreFactory implements Factory<RemoteWorklogStore> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideRemoteWorklogStoreFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit and invokes the module on each call; no instance is kept between calls.
   */
  @Override
  public RemoteWorklogStore get() {
    return provideRemoteWorklogStore(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideRemoteWorklogStoreFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideRemoteWorklogStoreFactory(module, retrofitProvider);
  }

  /**
   * If the module returns null, this throws a NullPointerException instead.
   */
  public static RemoteWorklogStore provideRemoteWorklogStore(IssueModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteWorklogStore(retrofit));
  }
}
