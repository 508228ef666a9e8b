/*
 * Creates a TransitionIssue from an IssueProvider and a RefreshIssue, each fetched from its own
 * provider when get() runs. Nothing is cached here, so each get() yields a new TransitionIssue.
 * Whether the two dependencies are shared between calls depends on how their providers are bound.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionIssue_Factory implements Factory<TransitionIssue> {
  private final Provider<IssueProvider> issueProvider;

  private final Provider<RefreshIssue> refreshIssueProvider;

  public TransitionIssue_Factory(Provider<IssueProvider> issueProvider,
      Provider<RefreshIssue> refreshIssueProvider) {
    this.issueProvider = issueProvider;
    this.refreshIssueProvider = refreshIssueProvider;
  }

  @Override
  public TransitionIssue get() {
    // Arguments are read in constructor order: the issue provider first, then the refresh use
    // case.
    return newInstance(issueProvider.get(), refreshIssueProvider.get());
  }

  public static TransitionIssue_Factory create(Provider<IssueProvider> issueProvider,
      Provider<RefreshIssue> refreshIssueProvider) {
    return new TransitionIssue_Factory(issueProvider, refreshIssueProvider);
  }

  public static TransitionIssue newInstance(IssueProvider issueProvider,
      RefreshIssue refreshIssue) {
    return new TransitionIssue(issueProvider, refreshIssue);
  }
}
