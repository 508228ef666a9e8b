/*
 * Builds the local issue search client from two data-access objects: get draws an IssueSearchDao
 * and an IssueDao from their providers and hands both to the issue module's
 * provideDbIssueSearchClient. The constructor and create take the search DAO before the issue DAO,
 * matching the module method's parameter order. Every get call fetches both DAOs and calls the
 * module again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDao;
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient;
import com.atlassian.android.jira.core.features.search.data.local.IssueSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideDbIssueSearchClientFactory implements Factory<DbIssueSearchClient> {
  private final IssueModule module;

  private final Provider<IssueSearchDao> issueSearchDaoProvider;

  private final Provider<IssueDao> issueDaoProvider;

  public IssueModule_ProvideDbIssueSearchClientFactory(IssueModule module,
      Provider<IssueSearchDao> issueSearchDaoProvider, Provider<IssueDao> issueDaoProvider) {
    this.module = module;
    this.issueSearchDaoProvider = issueSearchDaoProvider;
    this.issueDaoProvider = issueDaoProvider;
  }

  @Override
  public DbIssueSearchClient get() {
    // Java evaluates arguments left to right, so the search DAO provider is asked before the issue
    // DAO provider on each call.
    return provideDbIssueSearchClient(module, issueSearchDaoProvider.get(), issueDaoProvider.get());
  }

  public static IssueModule_ProvideDbIssueSearchClientFactory create(IssueModule module,
      Provider<IssueSearchDao> issueSearchDaoProvider, Provider<IssueDao> issueDaoProvider) {
    return new IssueModule_ProvideDbIssueSearchClientFactory(module, issueSearchDaoProvider, issueDaoProvider);
  }

  public static DbIssueSearchClient provideDbIssueSearchClient(IssueModule instance,
      IssueSearchDao issueSearchDao, IssueDao issueDao) {
    // A null client from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDbIssueSearchClient(issueSearchDao, issueDao));
  }
}
