/*
 * Builds GetStakeholdersUseCase objects for Dagger from a stakeholder repository provider and a
 * coroutine dispatcher provider. Each get call resolves both providers and passes the results to
 * the use case constructor, so every call yields a new use case, while the dependencies themselves
 * follow their providers' scoping. create wraps the providers in a new factory, and newInstance
 * skips providers entirely for callers that already have the dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStakeholdersUseCase_Factory implements Factory<GetStakeholdersUseCase> {
  private final Provider<StakeholderRepository> stakeholderRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStakeholdersUseCase_Factory(
      Provider<StakeholderRepository> stakeholderRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.stakeholderRepositoryProvider = stakeholderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStakeholdersUseCase get() {
    // Both providers are read on every call, not cached at construction, so later changes in what
    // they supply reach later use cases.
    return newInstance(stakeholderRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStakeholdersUseCase_Factory create(
      Provider<StakeholderRepository> stakeholderRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStakeholdersUseCase_Factory(stakeholderRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStakeholdersUseCase newInstance(StakeholderRepository stakeholderRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetStakeholdersUseCase(stakeholderRepository, ioDispatcher);
  }
}
