/*
 * Builds FlagIssueImpl objects for Dagger, pulling an IssueProvider from the injected provider
 * each time get runs and passing it to the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.flag.data;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlagIssueImpl_Factory implements Factory<FlagIssueImpl> {
  /**
   * Read on every get call; whether each FlagIssueImpl shares one IssueProvider depends on how
   * that binding is scoped.
   */
  private final Provider<IssueProvider> issueProvider;

  public FlagIssueImpl_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public FlagIssueImpl get() {
    return newInstance(issueProvider.get());
  }

  /**
   * Because this factory holds a dependency, each create call makes a new factory wrapping the
   * given provider.
   */
  public static FlagIssueImpl_Factory create(Provider<IssueProvider> issueProvider) {
    return new FlagIssueImpl_Factory(issueProvider);
  }

  public static FlagIssueImpl newInstance(IssueProvider issueProvider) {
    return new FlagIssueImpl(issueProvider);
  }
}
