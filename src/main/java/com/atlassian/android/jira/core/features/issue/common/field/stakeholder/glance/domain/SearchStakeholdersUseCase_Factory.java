/*
 * Builds SearchStakeholdersUseCase objects for Dagger from a stakeholder repository and a
 * coroutine dispatcher. Unlike its sibling factories, it names the repository provider
 * repositoryProvider, but the wiring is the same: get resolves both providers on every call and
 * constructs a new use case. newInstance takes the resolved repository and dispatcher directly, in
 * the constructor's order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchStakeholdersUseCase_Factory implements Factory<SearchStakeholdersUseCase> {
  private final Provider<StakeholderRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchStakeholdersUseCase_Factory(Provider<StakeholderRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchStakeholdersUseCase get() {
    // Both providers are queried per call, so two use cases may or may not share a repository
    // depending on that provider's scoping.
    return newInstance(repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchStakeholdersUseCase_Factory create(
      Provider<StakeholderRepository> repositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchStakeholdersUseCase_Factory(repositoryProvider, ioDispatcherProvider);
  }

  public static SearchStakeholdersUseCase newInstance(StakeholderRepository repository,
      CoroutineDispatcher ioDispatcher) {
    return new SearchStakeholdersUseCase(repository, ioDispatcher);
  }
}
