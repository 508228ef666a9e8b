/*
 * Produces the issue types store by passing a Retrofit instance to the module's
 * provideIssueTypeStore and null-checking what comes back. Retrofit is resolved from its provider
 * inside get, not when the factory is built via create or the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.IssueTypesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IssueModule_ProvideIssueTypeStoreFactory implements Factory<IssueTypesStore> {
  private final IssueModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IssueModule_ProvideIssueTypeStoreFactory(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IssueTypesStore get() {
    return provideIssueTypeStore(module, retrofitProvider.get());
  }

  public static IssueModule_ProvideIssueTypeStoreFactory create(IssueModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IssueModule_ProvideIssueTypeStoreFactory(module, retrofitProvider);
  }

  public static IssueTypesStore provideIssueTypeStore(IssueModule instance, Retrofit retrofit) {
    // Static so the module call and the null check can run without a factory instance; a null
    // store raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIssueTypeStore(retrofit));
  }
}
