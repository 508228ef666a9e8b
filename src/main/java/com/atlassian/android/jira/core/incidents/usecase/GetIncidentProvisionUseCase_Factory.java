/*
 * Builds GetIncidentProvisionUseCase objects for dependency injection from two providers, one for
 * an IncidentsRepository and one for a CoroutineDispatcher. The constructor or create only stores
 * the providers. Nothing is resolved until get(), which asks each provider for its value and
 * passes both to newInstance.
 */
package com.atlassian.android.jira.core.incidents.usecase;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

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
    // Each call resolves both providers again and constructs a fresh use case, because nothing is
    // cached here.
    return newInstance(incidentsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetIncidentProvisionUseCase_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetIncidentProvisionUseCase_Factory(incidentsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without going through
   * providers.
   */
  public static GetIncidentProvisionUseCase newInstance(IncidentsRepository incidentsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetIncidentProvisionUseCase(incidentsRepository, ioDispatcher);
  }
}
