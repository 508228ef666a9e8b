/*
 * Binds the development summary fetcher interface: get obtains a DefaultFetchDevelopmentSummary
 * from its provider and passes it to the issue module's provideFetchDevelopmentSummaryUseCase,
 * which returns the FetchDevelopmentSummary that consumers see. Both the module and the provider
 * are set once at construction. Each get call asks the provider and the module again.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DefaultFetchDevelopmentSummary;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.FetchDevelopmentSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFetchDevelopmentSummaryUseCaseFactory implements Factory<FetchDevelopmentSummary> {
  private final IssueModule module;

  private final Provider<DefaultFetchDevelopmentSummary> fetchDevelopmentSummaryProvider;

  public IssueModule_ProvideFetchDevelopmentSummaryUseCaseFactory(IssueModule module,
      Provider<DefaultFetchDevelopmentSummary> fetchDevelopmentSummaryProvider) {
    this.module = module;
    this.fetchDevelopmentSummaryProvider = fetchDevelopmentSummaryProvider;
  }

  @Override
  public FetchDevelopmentSummary get() {
    return provideFetchDevelopmentSummaryUseCase(module, fetchDevelopmentSummaryProvider.get());
  }

  public static IssueModule_ProvideFetchDevelopmentSummaryUseCaseFactory create(IssueModule module,
      Provider<DefaultFetchDevelopmentSummary> fetchDevelopmentSummaryProvider) {
    return new IssueModule_ProvideFetchDevelopmentSummaryUseCaseFactory(module, fetchDevelopmentSummaryProvider);
  }

  /**
   * Lets callers that already hold the default implementation get the bound interface without
   * going through a provider.
   */
  public static FetchDevelopmentSummary provideFetchDevelopmentSummaryUseCase(IssueModule instance,
      DefaultFetchDevelopmentSummary fetchDevelopmentSummary) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchDevelopmentSummaryUseCase(fetchDevelopmentSummary));
  }
}
