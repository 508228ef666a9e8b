/*
 * Produces the issue extensions remote data source: get resolves the implementation from
 * implProvider, and the static provide method passes it to the module and rejects a null return.
 * The static create and the constructor do nothing beyond storing the module and provider, so no
 * dependency is touched until get is first called.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueExtensionsRemoteDataSourceFactory implements Factory<IssueExtensionsRemoteDataSource> {
  private final IssueModule module;

  private final Provider<IssueExtensionsRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideIssueExtensionsRemoteDataSourceFactory(IssueModule module,
      Provider<IssueExtensionsRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueExtensionsRemoteDataSource get() {
    // The implementation is looked up on every call; the provider decides whether that yields one
    // shared object or a new one.
    return provideIssueExtensionsRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideIssueExtensionsRemoteDataSourceFactory create(
      IssueModule module, Provider<IssueExtensionsRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideIssueExtensionsRemoteDataSourceFactory(module, implProvider);
  }

  public static IssueExtensionsRemoteDataSource provideIssueExtensionsRemoteDataSource(
      IssueModule instance, IssueExtensionsRemoteDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueExtensionsRemoteDataSource(impl));
  }
}
