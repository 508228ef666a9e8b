/*
 * Dagger factory for InformStakeholderUseCaseImpl. It keeps the API and dispatcher providers, and
 * on each get() it reads both and builds a new use case through newInstance.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformStakeholderUseCaseImpl_Factory implements Factory<InformStakeholderUseCaseImpl> {
  private final Provider<StakeholderApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InformStakeholderUseCaseImpl_Factory(Provider<StakeholderApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InformStakeholderUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until get() runs.
   */
  public static InformStakeholderUseCaseImpl_Factory create(Provider<StakeholderApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InformStakeholderUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from dependencies already in hand, bypassing the providers.
   */
  public static InformStakeholderUseCaseImpl newInstance(StakeholderApi api, CoroutineDispatcher ioDispatcher) {
    return new InformStakeholderUseCaseImpl(api, ioDispatcher);
  }
}
