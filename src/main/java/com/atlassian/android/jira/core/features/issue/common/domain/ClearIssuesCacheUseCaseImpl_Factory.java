/*
 * Dagger factory that builds a ClearIssuesCacheUseCaseImpl around an IssueProvider, which it takes
 * from the injected provider when get() is called.
 */
package com.atlassian.android.jira.core.features.issue.common.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearIssuesCacheUseCaseImpl_Factory implements Factory<ClearIssuesCacheUseCaseImpl> {
  private final Provider<IssueProvider> providerProvider;

  public ClearIssuesCacheUseCaseImpl_Factory(Provider<IssueProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ClearIssuesCacheUseCaseImpl get() {
    // Each get() returns a fresh use case instance, so any reuse has to come from the component
    // that wraps this factory.
    return newInstance(providerProvider.get());
  }

  public static ClearIssuesCacheUseCaseImpl_Factory create(Provider<IssueProvider> providerProvider) {
    return new ClearIssuesCacheUseCaseImpl_Factory(providerProvider);
  }

  public static ClearIssuesCacheUseCaseImpl newInstance(IssueProvider provider) {
    return new ClearIssuesCacheUseCaseImpl(provider);
  }
}
