/*
 * Binds the issue field remote data source to the object the module's provides method returns when
 * given the implementation. Dependencies flow one way: implProvider supplies the implementation in
 * get, the static provide method forwards it to the module, and the result is null-checked before
 * it is returned.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueFieldRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueFieldRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideIssueFieldRemoteDataSourceFactory implements Factory<IssueFieldRemoteDataSource> {
  private final IssueModule module;

  private final Provider<IssueFieldRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideIssueFieldRemoteDataSourceFactory(IssueModule module,
      Provider<IssueFieldRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IssueFieldRemoteDataSource get() {
    return provideIssueFieldRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideIssueFieldRemoteDataSourceFactory create(IssueModule module,
      Provider<IssueFieldRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideIssueFieldRemoteDataSourceFactory(module, implProvider);
  }

  /**
   * Public and static so the same module call and null check can be made without a factory
   * instance.
   */
  public static IssueFieldRemoteDataSource provideIssueFieldRemoteDataSource(IssueModule instance,
      IssueFieldRemoteDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueFieldRemoteDataSource(impl));
  }
}
