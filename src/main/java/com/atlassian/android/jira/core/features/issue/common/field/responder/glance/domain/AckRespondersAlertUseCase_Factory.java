package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies AckRespondersAlertUseCase with the incidents repository and the IO dispatcher. Only
 * their providers are held, so both are resolved when the use case is built.
 */
public final class AckRespondersAlertUseCase_Factory implements Factory<AckRespondersAlertUseCase> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AckRespondersAlertUseCase_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AckRespondersAlertUseCase get() {
    // Both providers are queried on each call, so every get() returns a fresh use case.
    return newInstance(incidentsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AckRespondersAlertUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AckRespondersAlertUseCase_Factory(incidentsRepositoryProvider, ioDispatcherProvider);
  }

  public static AckRespondersAlertUseCase newInstance(IncidentsRepository incidentsRepository,
      CoroutineDispatcher ioDispatcher) {
    // Arguments follow constructor order. The two parameters have different types, so a swap fails
    // to compile rather than passing silently.
    return new AckRespondersAlertUseCase(incidentsRepository, ioDispatcher);
  }
}
