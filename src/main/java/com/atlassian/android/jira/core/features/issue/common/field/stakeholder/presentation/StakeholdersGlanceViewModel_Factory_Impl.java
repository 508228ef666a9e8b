/*
 * Adapts StakeholdersGlanceViewModel_Factory to the StakeholdersGlanceViewModel.Factory interface.
 * Callers pass only a StakeholderInfo and issueAri to create, and the delegate fills in the
 * injected use cases and tracker.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderInfo;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StakeholdersGlanceViewModel_Factory_Impl implements StakeholdersGlanceViewModel.Factory {
  private final StakeholdersGlanceViewModel_Factory delegateFactory;

  StakeholdersGlanceViewModel_Factory_Impl(StakeholdersGlanceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StakeholdersGlanceViewModel create(StakeholderInfo stakeholderInfo, long issueAri) {
    return delegateFactory.get(stakeholderInfo, issueAri);
  }

  public static Provider<StakeholdersGlanceViewModel.Factory> create(
      StakeholdersGlanceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StakeholdersGlanceViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StakeholdersGlanceViewModel.Factory> createFactoryProvider(
      StakeholdersGlanceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StakeholdersGlanceViewModel_Factory_Impl(delegateFactory));
  }
}
