/*
 * Builds DeleteIssueUseCase from an IssueProvider and a set of OnIssueDeletedUseCase values that
 * Dagger gathers through set multibinding. The get method resolves both providers and forwards
 * them to newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class DeleteIssueUseCase_Factory implements Factory<DeleteIssueUseCase> {
  private final Provider<IssueProvider> issueProvider;

  /**
   * Because the binding is a Set, several OnIssueDeletedUseCase bindings can each contribute one
   * element. An empty set is still a valid value to pass on.
   */
  private final Provider<Set<OnIssueDeletedUseCase>> onIssueDeletedProvider;

  public DeleteIssueUseCase_Factory(Provider<IssueProvider> issueProvider,
      Provider<Set<OnIssueDeletedUseCase>> onIssueDeletedProvider) {
    this.issueProvider = issueProvider;
    this.onIssueDeletedProvider = onIssueDeletedProvider;
  }

  @Override
  public DeleteIssueUseCase get() {
    // Both values are resolved on each call, so the set reflects the graph's contributions at that
    // moment.
    return newInstance(issueProvider.get(), onIssueDeletedProvider.get());
  }

  public static DeleteIssueUseCase_Factory create(Provider<IssueProvider> issueProvider,
      Provider<Set<OnIssueDeletedUseCase>> onIssueDeletedProvider) {
    return new DeleteIssueUseCase_Factory(issueProvider, onIssueDeletedProvider);
  }

  public static DeleteIssueUseCase newInstance(IssueProvider issueProvider,
      Set<OnIssueDeletedUseCase> onIssueDeleted) {
    return new DeleteIssueUseCase(issueProvider, onIssueDeleted);
  }
}
