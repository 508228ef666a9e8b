/*
 * Adapts InformStakeholderViewModel_Factory to the view model's Factory interface. Callers pass
 * only an issue id and key to create, and the delegate supplies the injected dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class InformStakeholderViewModel_Factory_Impl implements InformStakeholderViewModel.Factory {
  private final InformStakeholderViewModel_Factory delegateFactory;

  InformStakeholderViewModel_Factory_Impl(InformStakeholderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InformStakeholderViewModel create(long issueId, String issueKey) {
    return delegateFactory.get(issueId, issueKey);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so the returned provider
   * yields that same adapter every time. They differ only in the declared provider type.
   */
  public static Provider<InformStakeholderViewModel.Factory> create(
      InformStakeholderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InformStakeholderViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<InformStakeholderViewModel.Factory> createFactoryProvider(
      InformStakeholderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new InformStakeholderViewModel_Factory_Impl(delegateFactory));
  }
}
