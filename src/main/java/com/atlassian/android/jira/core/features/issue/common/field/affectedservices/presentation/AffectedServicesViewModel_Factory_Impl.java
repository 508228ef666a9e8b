/*
 * Adapts AffectedServicesViewModel_Factory to the AffectedServicesViewModel.Factory interface, so
 * callers pass only a query filter and the selected services while the delegate supplies the
 * injected dependencies. Both static methods wrap one new adapter in InstanceFactory, and the
 * provider returned always hands back that same adapter.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.data.AffectedService;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class AffectedServicesViewModel_Factory_Impl implements AffectedServicesViewModel.Factory {
  private final AffectedServicesViewModel_Factory delegateFactory;

  AffectedServicesViewModel_Factory_Impl(AffectedServicesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AffectedServicesViewModel create(String queryFilter,
      List<AffectedService> selectedServices) {
    // The interface takes queryFilter first but the delegate expects the selected services first,
    // so the arguments are swapped here.
    return delegateFactory.get(selectedServices, queryFilter);
  }

  public static Provider<AffectedServicesViewModel.Factory> create(
      AffectedServicesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AffectedServicesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AffectedServicesViewModel.Factory> createFactoryProvider(
      AffectedServicesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AffectedServicesViewModel_Factory_Impl(delegateFactory));
  }
}
