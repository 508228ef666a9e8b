/*
 * Supplies the FetchIssue use case by passing a FetchIssueImpl from its provider through the issue
 * module's provideFetchIssueUseCase. Consumers see only the interface, and each get call repeats
 * the provider lookup and the module call.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue;
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFetchIssueUseCaseFactory implements Factory<FetchIssue> {
  private final IssueModule module;

  private final Provider<FetchIssueImpl> fetchIssueProvider;

  public IssueModule_ProvideFetchIssueUseCaseFactory(IssueModule module,
      Provider<FetchIssueImpl> fetchIssueProvider) {
    this.module = module;
    this.fetchIssueProvider = fetchIssueProvider;
  }

  @Override
  public FetchIssue get() {
    return provideFetchIssueUseCase(module, fetchIssueProvider.get());
  }

  public static IssueModule_ProvideFetchIssueUseCaseFactory create(IssueModule module,
      Provider<FetchIssueImpl> fetchIssueProvider) {
    return new IssueModule_ProvideFetchIssueUseCaseFactory(module, fetchIssueProvider);
  }

  public static FetchIssue provideFetchIssueUseCase(IssueModule instance,
      FetchIssueImpl fetchIssue) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchIssueUseCase(fetchIssue));
  }
}
