/*
 * A Dagger factory that exposes GetLatestInformStakeholderSubjectUseCaseImpl as the
 * GetLatestInformStakeholderSubjectUseCase interface. get() pulls an implementation from its
 * provider and hands it to the IncidentsDataModule.INSTANCE method, and the static provide method
 * also serves callers that already hold an instance.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.domain.GetLatestInformStakeholderSubjectUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideGetLatestInformStakeholderSubjectUseCaseFactory implements Factory<GetLatestInformStakeholderSubjectUseCase> {
  private final Provider<GetLatestInformStakeholderSubjectUseCaseImpl> instanceProvider;

  public IncidentsDataModule_ProvideGetLatestInformStakeholderSubjectUseCaseFactory(Provider<GetLatestInformStakeholderSubjectUseCaseImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public GetLatestInformStakeholderSubjectUseCase get() {
    return provideGetLatestInformStakeholderSubjectUseCase(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideGetLatestInformStakeholderSubjectUseCaseFactory create(Provider<GetLatestInformStakeholderSubjectUseCaseImpl> instanceProvider) {
    // Stores the provider unresolved, so constructing the factory builds nothing.
    return new IncidentsDataModule_ProvideGetLatestInformStakeholderSubjectUseCaseFactory(instanceProvider);
  }

  public static GetLatestInformStakeholderSubjectUseCase provideGetLatestInformStakeholderSubjectUseCase(GetLatestInformStakeholderSubjectUseCaseImpl instance) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideGetLatestInformStakeholderSubjectUseCase(instance));
  }
}
