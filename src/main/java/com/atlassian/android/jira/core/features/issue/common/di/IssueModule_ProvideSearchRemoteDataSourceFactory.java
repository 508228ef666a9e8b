/*
 * Supplies the SearchRemoteDataSource interface by taking a SearchRemoteDataSourceImpl from its
 * provider and letting IssueModule.provideSearchRemoteDataSource return it as the interface type,
 * with a non-null check on the result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSourceImpl;
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSearchRemoteDataSourceFactory implements Factory<SearchRemoteDataSource> {
  private final IssueModule module;

  private final Provider<SearchRemoteDataSourceImpl> implProvider;

  public IssueModule_ProvideSearchRemoteDataSourceFactory(IssueModule module,
      Provider<SearchRemoteDataSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SearchRemoteDataSource get() {
    // Each call asks the provider again, so whether the implementation is shared depends on that
    // provider, not on this factory.
    return provideSearchRemoteDataSource(module, implProvider.get());
  }

  public static IssueModule_ProvideSearchRemoteDataSourceFactory create(IssueModule module,
      Provider<SearchRemoteDataSourceImpl> implProvider) {
    return new IssueModule_ProvideSearchRemoteDataSourceFactory(module, implProvider);
  }

  public static SearchRemoteDataSource provideSearchRemoteDataSource(IssueModule instance,
      SearchRemoteDataSourceImpl impl) {
    // A null return from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRemoteDataSource(impl));
  }
}
