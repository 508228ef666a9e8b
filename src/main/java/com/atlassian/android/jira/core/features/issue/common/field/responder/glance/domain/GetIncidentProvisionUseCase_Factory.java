package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies GetIncidentProvisionUseCase with the incidents repository and the IO dispatcher, each
 * resolved lazily through a provider.
 */
public final class GetIncidentProvisionUseCase_Factory implements Factory<GetIncidentProvisionUseCase> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetIncidentProvisionUseCase_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetIncidentProvisionUseCase get() {
    // Each call resolves both dependencies and builds a new use case instance.
    return newInstance(incidentsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetIncidentProvisionUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetIncidentProvisionUseCase_Factory(incidentsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetIncidentProvisionUseCase newInstance(IncidentsRepository incidentsRepository,
      CoroutineDispatcher ioDispatcher) {
    // Arguments follow constructor order. Differing types make any reordering a compile error.
    return new GetIncidentProvisionUseCase(incidentsRepository, ioDispatcher);
  }
}
