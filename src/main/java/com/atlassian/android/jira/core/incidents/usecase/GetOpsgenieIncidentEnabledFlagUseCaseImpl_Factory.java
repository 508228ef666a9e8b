/*
 * Dagger factory for GetOpsgenieIncidentEnabledFlagUseCaseImpl, which needs two dependencies: an
 * IncidentsRepository and the MobileFeatures configuration. The constructor only stores the two
 * providers. Each get() resolves both providers, in that order, and passes the results to
 * newInstance, so every call builds a new use case.
 */
package com.atlassian.android.jira.core.incidents.usecase;

import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOpsgenieIncidentEnabledFlagUseCaseImpl_Factory implements Factory<GetOpsgenieIncidentEnabledFlagUseCaseImpl> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  public GetOpsgenieIncidentEnabledFlagUseCaseImpl_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public GetOpsgenieIncidentEnabledFlagUseCaseImpl get() {
    // The repository provider is resolved before the features provider, matching the order of the
    // use case constructor's parameters.
    return newInstance(incidentsRepositoryProvider.get(), mobileFeaturesProvider.get());
  }

  /**
   * Wraps the providers lazily; neither is resolved until get() is called.
   */
  public static GetOpsgenieIncidentEnabledFlagUseCaseImpl_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<MobileFeatures> mobileFeaturesProvider) {
    return new GetOpsgenieIncidentEnabledFlagUseCaseImpl_Factory(incidentsRepositoryProvider, mobileFeaturesProvider);
  }

  /**
   * Builds the use case from values that are already resolved, bypassing the providers.
   */
  public static GetOpsgenieIncidentEnabledFlagUseCaseImpl newInstance(
      IncidentsRepository incidentsRepository, MobileFeatures mobileFeatures) {
    return new GetOpsgenieIncidentEnabledFlagUseCaseImpl(incidentsRepository, mobileFeatures);
  }
}
