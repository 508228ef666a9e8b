/*
 * Supplies StakeholdersFieldContainer objects for Dagger from five providers: a fragment manager,
 * an issue-id lookup, the stakeholder feature-flag config, an InformStakeholderViewModel.Factory
 * and the event tracker. Each get call reads every provider once and passes the results straight
 * to the container constructor, so each call builds a new container. The view model factory it
 * receives is the interface that InformStakeholderViewModel_Factory_Impl implements, which lets
 * the container create inform view models itself from an issue id and key. newInstance offers the
 * same construction for callers holding resolved dependencies.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import androidx.fragment.app.FragmentManager;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StakeholdersFieldContainer_Factory implements Factory<StakeholdersFieldContainer> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<GetIssueId> getIssueIdProvider;

  private final Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider;

  /**
   * This yields a factory rather than a view model, so the container can build view models later
   * by passing issue-specific arguments to create.
   */
  private final Provider<InformStakeholderViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StakeholderEventTracker> stakeholderEventTrackerProvider;

  public StakeholdersFieldContainer_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<GetIssueId> getIssueIdProvider,
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider,
      Provider<InformStakeholderViewModel.Factory> viewModelFactoryProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.getIssueIdProvider = getIssueIdProvider;
    this.stakeholderFeatureFlagConfigProvider = stakeholderFeatureFlagConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stakeholderEventTrackerProvider = stakeholderEventTrackerProvider;
  }

  @Override
  public StakeholdersFieldContainer get() {
    // Providers are queried on every call, so two containers from one factory get different
    // instances from any unscoped provider.
    return newInstance(fragmentManagerProvider.get(), getIssueIdProvider.get(), stakeholderFeatureFlagConfigProvider.get(), viewModelFactoryProvider.get(), stakeholderEventTrackerProvider.get());
  }

  public static StakeholdersFieldContainer_Factory create(
      Provider<FragmentManager> fragmentManagerProvider, Provider<GetIssueId> getIssueIdProvider,
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider,
      Provider<InformStakeholderViewModel.Factory> viewModelFactoryProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    return new StakeholdersFieldContainer_Factory(fragmentManagerProvider, getIssueIdProvider, stakeholderFeatureFlagConfigProvider, viewModelFactoryProvider, stakeholderEventTrackerProvider);
  }

  /**
   * The parameters follow the container constructor's order exactly, so reordering either side
   * requires matching changes here and in get.
   */
  public static StakeholdersFieldContainer newInstance(FragmentManager fragmentManager,
      GetIssueId getIssueId, StakeholderFeatureFlagConfig stakeholderFeatureFlagConfig,
      InformStakeholderViewModel.Factory viewModelFactory,
      StakeholderEventTracker stakeholderEventTracker) {
    return new StakeholdersFieldContainer(fragmentManager, getIssueId, stakeholderFeatureFlagConfig, viewModelFactory, stakeholderEventTracker);
  }
}
