package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies GetRespondersAlertUseCase with the incidents repository and the IO dispatcher, each
 * resolved lazily through a provider.
 */
public final class GetRespondersAlertUseCase_Factory implements Factory<GetRespondersAlertUseCase> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRespondersAlertUseCase_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRespondersAlertUseCase get() {
    // Each call resolves both dependencies again and returns a new use case.
    return newInstance(incidentsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRespondersAlertUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRespondersAlertUseCase_Factory(incidentsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetRespondersAlertUseCase newInstance(IncidentsRepository incidentsRepository,
      CoroutineDispatcher ioDispatcher) {
    // Constructor order is repository first, then dispatcher.
    return new GetRespondersAlertUseCase(incidentsRepository, ioDispatcher);
  }
}
