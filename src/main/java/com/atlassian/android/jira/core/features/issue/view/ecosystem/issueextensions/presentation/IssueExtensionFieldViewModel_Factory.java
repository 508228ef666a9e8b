/*
 * Supplies IssueExtensionFieldViewModel objects, each given a
 * FetchIssueExtensionMarketplaceUrlUseCase. The use case provider is captured once, through the
 * constructor or create, and is then resolved on every get() before newInstance builds the view
 * model. So two get() calls yield two distinct view models.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIssueExtensionMarketplaceUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueExtensionFieldViewModel_Factory implements Factory<IssueExtensionFieldViewModel> {
  private final Provider<FetchIssueExtensionMarketplaceUrlUseCase> fetchIssueExtensionMarketplaceUrlProvider;

  public IssueExtensionFieldViewModel_Factory(
      Provider<FetchIssueExtensionMarketplaceUrlUseCase> fetchIssueExtensionMarketplaceUrlProvider) {
    this.fetchIssueExtensionMarketplaceUrlProvider = fetchIssueExtensionMarketplaceUrlProvider;
  }

  @Override
  public IssueExtensionFieldViewModel get() {
    // The provider is resolved before the constructor runs, so an exception thrown inside the
    // provider surfaces here and no view model is built.
    return newInstance(fetchIssueExtensionMarketplaceUrlProvider.get());
  }

  public static IssueExtensionFieldViewModel_Factory create(
      Provider<FetchIssueExtensionMarketplaceUrlUseCase> fetchIssueExtensionMarketplaceUrlProvider) {
    return new IssueExtensionFieldViewModel_Factory(fetchIssueExtensionMarketplaceUrlProvider);
  }

  /**
   * Static, so a caller holding a use case can build the view model without a factory or a
   * provider.
   */
  public static IssueExtensionFieldViewModel newInstance(
      FetchIssueExtensionMarketplaceUrlUseCase fetchIssueExtensionMarketplaceUrl) {
    return new IssueExtensionFieldViewModel(fetchIssueExtensionMarketplaceUrl);
  }
}
