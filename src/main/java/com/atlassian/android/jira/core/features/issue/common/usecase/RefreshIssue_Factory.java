/*
 * Supplies RefreshIssue objects: each get() reads an IssueProvider from its provider and passes it
 * to newInstance, which calls the constructor, and nothing is cached here.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshIssue_Factory implements Factory<RefreshIssue> {
  private final Provider<IssueProvider> issueProvider;

  public RefreshIssue_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public RefreshIssue get() {
    return newInstance(issueProvider.get());
  }

  public static RefreshIssue_Factory create(Provider<IssueProvider> issueProvider) {
    return new RefreshIssue_Factory(issueProvider);
  }

  /**
   * Usable directly where an IssueProvider is already at hand.
   */
  public static RefreshIssue newInstance(IssueProvider issueProvider) {
    return new RefreshIssue(issueProvider);
  }
}
