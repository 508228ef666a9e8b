package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies GetAckRespondersAlertStatusUseCase with the same two dependencies as the other incident
 * use cases: repository and IO dispatcher.
 */
public final class GetAckRespondersAlertStatusUseCase_Factory implements Factory<GetAckRespondersAlertStatusUseCase> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAckRespondersAlertStatusUseCase_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAckRespondersAlertStatusUseCase get() {
    // Providers are asked again on every get(), so nothing is shared between use case instances by
    // this class.
    return newInstance(incidentsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAckRespondersAlertStatusUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAckRespondersAlertStatusUseCase_Factory(incidentsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAckRespondersAlertStatusUseCase newInstance(
      IncidentsRepository incidentsRepository, CoroutineDispatcher ioDispatcher) {
    // Argument order must track the use case constructor whenever its parameters change.
    return new GetAckRespondersAlertStatusUseCase(incidentsRepository, ioDispatcher);
  }
}
