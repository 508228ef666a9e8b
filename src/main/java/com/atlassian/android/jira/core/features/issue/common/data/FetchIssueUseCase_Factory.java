/*
 * Supplies FetchIssueUseCase objects to Dagger. Each get() asks its provider for an IssueProvider
 * and passes it to newInstance, which wraps it in a new FetchIssueUseCase. The same IssueProvider
 * type also feeds the FetchIssueById and FetchIssueByKey factories.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueUseCase_Factory implements Factory<FetchIssueUseCase> {
  private final Provider<IssueProvider> issueProvider;

  public FetchIssueUseCase_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public FetchIssueUseCase get() {
    return newInstance(issueProvider.get());
  }

  public static FetchIssueUseCase_Factory create(Provider<IssueProvider> issueProvider) {
    return new FetchIssueUseCase_Factory(issueProvider);
  }

  public static FetchIssueUseCase newInstance(IssueProvider issueProvider) {
    return new FetchIssueUseCase(issueProvider);
  }
}
