/*
 * A Dagger factory that exposes InformStakeholderUseCaseImpl as the InformStakeholderUseCase
 * interface. get() obtains an implementation from its provider and returns whatever
 * IncidentsDataModule.INSTANCE produces for it.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain.InformStakeholderUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideInformStakeholderUseCaseFactory implements Factory<InformStakeholderUseCase> {
  private final Provider<InformStakeholderUseCaseImpl> instanceProvider;

  public IncidentsDataModule_ProvideInformStakeholderUseCaseFactory(Provider<InformStakeholderUseCaseImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public InformStakeholderUseCase get() {
    return provideInformStakeholderUseCase(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideInformStakeholderUseCaseFactory create(Provider<InformStakeholderUseCaseImpl> instanceProvider) {
    // Stores the provider unresolved, so no use case exists until get() is called.
    return new IncidentsDataModule_ProvideInformStakeholderUseCaseFactory(instanceProvider);
  }

  public static InformStakeholderUseCase provideInformStakeholderUseCase(InformStakeholderUseCaseImpl instance) {
    // Throws a NullPointerException if the module method returns null instead of an instance.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideInformStakeholderUseCase(instance));
  }
}
