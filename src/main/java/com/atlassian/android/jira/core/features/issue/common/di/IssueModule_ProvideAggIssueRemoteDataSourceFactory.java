/*
 * Supplies AggIssueRemoteDataSource for injection. It takes an AggIssueRemoteDataSourceImpl from
 * its provider and passes it to IssueModule.provideAggIssueRemoteDataSource. Nothing is cached
 * here, so each get repeats both the provider lookup and the module call.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IssueModule_ProvideAggIssueRemoteDataSourceFactory implements Factory<com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource> {
  private final IssueModule module;
  private final Provider<com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSourceImpl> aggProvider;

  public IssueModule_ProvideAggIssueRemoteDataSourceFactory(IssueModule module, Provider<com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSourceImpl> aggProvider) {
    this.module = module;
    this.aggProvider = aggProvider;
  }

  @Override
  public com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource get() {
    // The implementation is requested at get time rather than in the constructor, so building the
    // factory never creates it.
    return provideAggIssueRemoteDataSource(module, aggProvider.get());
  }

  /**
   * Static entry point that wraps the module and provider without touching either.
   */
  public static IssueModule_ProvideAggIssueRemoteDataSourceFactory create(IssueModule module, Provider<com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSourceImpl> aggProvider) {
    return new IssueModule_ProvideAggIssueRemoteDataSourceFactory(module, aggProvider);
  }

  public static com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource provideAggIssueRemoteDataSource(IssueModule instance, com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSourceImpl agg) {
    // A null return from the module method throws a NullPointerException here, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideAggIssueRemoteDataSource(agg));
  }
}
