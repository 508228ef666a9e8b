/*
 * A Dagger factory that exposes GetIncidentEntitlementUseCaseImpl as the
 * GetIncidentEntitlementUseCase interface. get() obtains an implementation from its provider,
 * passes it through IncidentsDataModule.INSTANCE, and returns the module's result as the interface
 * type.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.usecase.GetIncidentEntitlementUseCaseImpl;
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideGetIncidentEntitlementUseCaseFactory implements Factory<GetIncidentEntitlementUseCase> {
  private final Provider<GetIncidentEntitlementUseCaseImpl> instanceProvider;

  public IncidentsDataModule_ProvideGetIncidentEntitlementUseCaseFactory(Provider<GetIncidentEntitlementUseCaseImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public GetIncidentEntitlementUseCase get() {
    return provideGetIncidentEntitlementUseCase(instanceProvider.get());
  }

  /**
   * Wraps the provider without resolving it; nothing is built until get() runs.
   */
  public static IncidentsDataModule_ProvideGetIncidentEntitlementUseCaseFactory create(Provider<GetIncidentEntitlementUseCaseImpl> instanceProvider) {
    return new IncidentsDataModule_ProvideGetIncidentEntitlementUseCaseFactory(instanceProvider);
  }

  public static GetIncidentEntitlementUseCase provideGetIncidentEntitlementUseCase(GetIncidentEntitlementUseCaseImpl instance) {
    // A null result from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideGetIncidentEntitlementUseCase(instance));
  }
}
