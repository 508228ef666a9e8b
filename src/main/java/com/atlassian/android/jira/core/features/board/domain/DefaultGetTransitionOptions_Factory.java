/*
 * Builds DefaultGetTransitionOptions for injection from one IssueProvider, resolved on each get()
 * and passed to newInstance.
 */
package com.atlassian.android.jira.core.features.board.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGetTransitionOptions_Factory implements Factory<DefaultGetTransitionOptions> {
  /**
   * Holds the javax Provider for the IssueProvider, not the IssueProvider itself; get() unwraps
   * it.
   */
  private final Provider<IssueProvider> issueProvider;

  public DefaultGetTransitionOptions_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public DefaultGetTransitionOptions get() {
    // Returns a new instance on every call.
    return newInstance(issueProvider.get());
  }

  public static DefaultGetTransitionOptions_Factory create(
      Provider<IssueProvider> issueProvider) {
    return new DefaultGetTransitionOptions_Factory(issueProvider);
  }

  public static DefaultGetTransitionOptions newInstance(IssueProvider issueProvider) {
    return new DefaultGetTransitionOptions(issueProvider);
  }
}
