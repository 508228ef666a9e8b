/*
 * Binds the secondary issue content fetcher: get fetches a DefaultFetchSecondaryIssueContent from
 * its provider and passes it to the issue module's provideFetchSecondaryIssueContentUseCase, which
 * returns the FetchSecondaryIssueContent that consumers depend on. The module and provider are
 * kept from construction, and no result is cached between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.DefaultFetchSecondaryIssueContent;
import com.atlassian.android.jira.core.features.issue.common.data.FetchSecondaryIssueContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFetchSecondaryIssueContentUseCaseFactory implements Factory<FetchSecondaryIssueContent> {
  private final IssueModule module;

  private final Provider<DefaultFetchSecondaryIssueContent> fetchSecondaryIssueContentProvider;

  public IssueModule_ProvideFetchSecondaryIssueContentUseCaseFactory(IssueModule module,
      Provider<DefaultFetchSecondaryIssueContent> fetchSecondaryIssueContentProvider) {
    this.module = module;
    this.fetchSecondaryIssueContentProvider = fetchSecondaryIssueContentProvider;
  }

  @Override
  public FetchSecondaryIssueContent get() {
    return provideFetchSecondaryIssueContentUseCase(module, fetchSecondaryIssueContentProvider.get());
  }

  public static IssueModule_ProvideFetchSecondaryIssueContentUseCaseFactory create(IssueModule module,
      Provider<DefaultFetchSecondaryIssueContent> fetchSecondaryIssueContentProvider) {
    return new IssueModule_ProvideFetchSecondaryIssueContentUseCaseFactory(module, fetchSecondaryIssueContentProvider);
  }

  /**
   * Callable directly with an existing default implementation, skipping the provider, while still
   * passing through the module so that any wrapping it does is applied.
   */
  public static FetchSecondaryIssueContent provideFetchSecondaryIssueContentUseCase(
      IssueModule instance, DefaultFetchSecondaryIssueContent defaultFetchSecondaryIssueContent) {
    // A null from the module causes a NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchSecondaryIssueContentUseCase(defaultFetchSecondaryIssueContent));
  }
}
