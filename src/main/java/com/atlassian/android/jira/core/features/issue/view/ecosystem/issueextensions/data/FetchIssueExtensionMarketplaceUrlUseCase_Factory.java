/*
 * Supplies FetchIssueExtensionMarketplaceUrlUseCase objects backed by an
 * IssueExtensionsRepository. The repository arrives through a provider held in a field, and get
 * resolves it on each call and hands it to newInstance. newInstance constructs the use case and
 * can also be called directly with a repository already in hand.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data;

import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueExtensionMarketplaceUrlUseCase_Factory implements Factory<FetchIssueExtensionMarketplaceUrlUseCase> {
  private final Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider;

  public FetchIssueExtensionMarketplaceUrlUseCase_Factory(Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider) {
    this.issueExtensionsRepositoryProvider = issueExtensionsRepositoryProvider;
  }

  @Override
  public FetchIssueExtensionMarketplaceUrlUseCase get() {
    // One repository lookup per call. Whether the same repository comes back each time depends on
    // the provider, not on this factory.
    return newInstance(issueExtensionsRepositoryProvider.get());
  }

  public static FetchIssueExtensionMarketplaceUrlUseCase_Factory create(
      Provider<IssueExtensionsRepository> issueExtensionsRepositoryProvider) {
    return new FetchIssueExtensionMarketplaceUrlUseCase_Factory(issueExtensionsRepositoryProvider);
  }

  public static FetchIssueExtensionMarketplaceUrlUseCase newInstance(
      IssueExtensionsRepository issueExtensionsRepository) {
    return new FetchIssueExtensionMarketplaceUrlUseCase(issueExtensionsRepository);
  }
}
