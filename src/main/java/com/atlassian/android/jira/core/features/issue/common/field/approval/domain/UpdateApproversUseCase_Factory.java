/*
 * Builds UpdateApproversUseCase objects for Dagger by taking an IssueProvider from the injected
 * provider and passing it to the constructor. create wraps a provider in a factory, and
 * newInstance builds directly from an IssueProvider the caller already holds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateApproversUseCase_Factory implements Factory<UpdateApproversUseCase> {
  private final Provider<IssueProvider> issueProvider;

  public UpdateApproversUseCase_Factory(Provider<IssueProvider> issueProvider) {
    this.issueProvider = issueProvider;
  }

  @Override
  public UpdateApproversUseCase get() {
    // The field named issueProvider is a Provider of IssueProvider, so get must be called on it to
    // obtain the IssueProvider itself.
    return newInstance(issueProvider.get());
  }

  public static UpdateApproversUseCase_Factory create(Provider<IssueProvider> issueProvider) {
    return new UpdateApproversUseCase_Factory(issueProvider);
  }

  public static UpdateApproversUseCase newInstance(IssueProvider issueProvider) {
    return new UpdateApproversUseCase(issueProvider);
  }
}
