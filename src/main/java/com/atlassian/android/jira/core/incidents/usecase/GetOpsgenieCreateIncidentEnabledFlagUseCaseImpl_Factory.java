/*
 * Dagger factory that builds a GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl from an
 * IncidentsRepository, where the repository is taken from a Provider on each request.
 */
package com.atlassian.android.jira.core.incidents.usecase;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl_Factory implements Factory<GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  public GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
  }

  @Override
  public GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl get() {
    // Each call asks the provider again, so whether two use case instances share one repository
    // depends on how that provider is scoped.
    return newInstance(incidentsRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider without resolving it.
   */
  public static GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider) {
    return new GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl_Factory(incidentsRepositoryProvider);
  }

  /**
   * Builds the use case directly from a ready repository, with no provider lookup.
   */
  public static GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl newInstance(
      IncidentsRepository incidentsRepository) {
    return new GetOpsgenieCreateIncidentEnabledFlagUseCaseImpl(incidentsRepository);
  }
}
