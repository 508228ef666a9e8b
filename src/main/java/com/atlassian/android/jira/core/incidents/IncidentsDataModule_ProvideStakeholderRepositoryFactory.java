/*
 * Supplies a StakeholderRepository to Dagger by taking a StakeholderRepositoryImpl from the
 * injected provider and passing it through IncidentsDataModule's provide method. A null result
 * from that method is rejected rather than handed on.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.StakeholderRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideStakeholderRepositoryFactory implements Factory<StakeholderRepository> {
  private final Provider<StakeholderRepositoryImpl> instanceProvider;

  public IncidentsDataModule_ProvideStakeholderRepositoryFactory(Provider<StakeholderRepositoryImpl> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public StakeholderRepository get() {
    // Each call asks the provider again, so whether callers share one implementation depends on
    // how that provider is scoped.
    return provideStakeholderRepository(instanceProvider.get());
  }

  public static IncidentsDataModule_ProvideStakeholderRepositoryFactory create(Provider<StakeholderRepositoryImpl> instanceProvider) {
    return new IncidentsDataModule_ProvideStakeholderRepositoryFactory(instanceProvider);
  }

  public static StakeholderRepository provideStakeholderRepository(StakeholderRepositoryImpl instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a
    // StakeholderRepository from here is never null.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideStakeholderRepository(instance));
  }
}
