/*
 * Dagger factory for GetRecentIssuesUseCaseImpl: it stores a provider of
 * HomeRecentIssuesRepository, and each get() resolves it and wraps the result in a new use case.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentIssuesUseCaseImpl_Factory implements Factory<GetRecentIssuesUseCaseImpl> {
  private final Provider<HomeRecentIssuesRepository> repositoryProvider;

  public GetRecentIssuesUseCaseImpl_Factory(Provider<HomeRecentIssuesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecentIssuesUseCaseImpl get() {
    // The repository is fetched from the provider on every call, so whether use cases share one
    // repository depends only on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetRecentIssuesUseCaseImpl_Factory create(
      Provider<HomeRecentIssuesRepository> repositoryProvider) {
    return new GetRecentIssuesUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from an already resolved repository, bypassing the provider.
   */
  public static GetRecentIssuesUseCaseImpl newInstance(HomeRecentIssuesRepository repository) {
    return new GetRecentIssuesUseCaseImpl(repository);
  }
}
