/*
 * Creates the VersionStore from Retrofit: get() resolves Retrofit and
 * IssueModule.provideVersionStore builds the store, which is null-checked before return.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideVersionStoreFactory implements Factory<VersionStore> {
  private final IssueModule module;
  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideVersionStoreFactory(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VersionStore get() {
    // Retrofit is resolved on every call, not at factory creation, since create only stores the
    // provider.
    return provideVersionStore(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideVersionStoreFactory create(
      IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideVersionStoreFactory(module, retrofitProvider);
  }

  public static VersionStore provideVersionStore(IssueModule instance, Retrofit retrofit) {
    // A null store from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionStore(retrofit));
  }
}
