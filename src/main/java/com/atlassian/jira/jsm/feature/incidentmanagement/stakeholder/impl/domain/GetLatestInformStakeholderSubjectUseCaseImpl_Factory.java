/*
 * Dagger factory for GetLatestInformStakeholderSubjectUseCaseImpl. It holds one provider for the
 * stakeholder API and one for the IO-qualified dispatcher. Each get() pulls one value from each
 * provider and constructs a new use case through newInstance; create only wraps the providers and
 * fetches nothing.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLatestInformStakeholderSubjectUseCaseImpl_Factory implements Factory<GetLatestInformStakeholderSubjectUseCaseImpl> {
  private final Provider<StakeholderApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLatestInformStakeholderSubjectUseCaseImpl_Factory(Provider<StakeholderApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLatestInformStakeholderSubjectUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLatestInformStakeholderSubjectUseCaseImpl_Factory create(Provider<StakeholderApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLatestInformStakeholderSubjectUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies; the parameter order
   * mirrors the use case constructor.
   */
  public static GetLatestInformStakeholderSubjectUseCaseImpl newInstance(StakeholderApi api, CoroutineDispatcher ioDispatcher) {
    return new GetLatestInformStakeholderSubjectUseCaseImpl(api, ioDispatcher);
  }
}
