/*
 * Exposes the create-issue remote data source through its interface: get obtains the concrete
 * CreateIssueRemoteDataSourceImpl from a provider and lets the issue module's
 * provideCreateIssueRemoteDataSource decide what to return for it. Consumers depend only on the
 * interface type this factory produces.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideCreateIssueRemoteDataSourceFactory implements Factory<CreateIssueRemoteDataSource> {
  private final IssueModule module;

  /**
   * Supplies the concrete implementation, which the module receives as its only input.
   */
  private final Provider<CreateIssueRemoteDataSourceImpl> remoteProvider;

  public IssueModule_ProvideCreateIssueRemoteDataSourceFactory(IssueModule module,
      Provider<CreateIssueRemoteDataSourceImpl> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CreateIssueRemoteDataSource get() {
    return provideCreateIssueRemoteDataSource(module, remoteProvider.get());
  }

  public static IssueModule_ProvideCreateIssueRemoteDataSourceFactory create(IssueModule module,
      Provider<CreateIssueRemoteDataSourceImpl> remoteProvider) {
    return new IssueModule_ProvideCreateIssueRemoteDataSourceFactory(module, remoteProvider);
  }

  public static CreateIssueRemoteDataSource provideCreateIssueRemoteDataSource(IssueModule instance,
      CreateIssueRemoteDataSourceImpl impl) {
    // A null result from the module raises a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateIssueRemoteDataSource(impl));
  }
}
