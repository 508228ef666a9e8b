/*
 * Builds DefaultCreateIssue for injection from an IssueProvider and an UpdateIssueParent. get()
 * resolves the issue provider first and the parent updater second, matching the constructor's
 * parameter order, and passes both to newInstance.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCreateIssue_Factory implements Factory<DefaultCreateIssue> {
  /**
   * This field is the javax Provider that wraps the IssueProvider dependency, not the
   * IssueProvider itself; get() unwraps it.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<UpdateIssueParent> updateIssueParentProvider;

  public DefaultCreateIssue_Factory(Provider<IssueProvider> issueProvider,
      Provider<UpdateIssueParent> updateIssueParentProvider) {
    this.issueProvider = issueProvider;
    this.updateIssueParentProvider = updateIssueParentProvider;
  }

  @Override
  public DefaultCreateIssue get() {
    return newInstance(issueProvider.get(), updateIssueParentProvider.get());
  }

  public static DefaultCreateIssue_Factory create(Provider<IssueProvider> issueProvider,
      Provider<UpdateIssueParent> updateIssueParentProvider) {
    return new DefaultCreateIssue_Factory(issueProvider, updateIssueParentProvider);
  }

  public static DefaultCreateIssue newInstance(IssueProvider issueProvider,
      UpdateIssueParent updateIssueParent) {
    // newInstance bypasses the providers, so callers outside the graph must supply both
    // dependencies themselves.
    return new DefaultCreateIssue(issueProvider, updateIssueParent);
  }
}
