/*
 * Creates StakeholdersGlanceViewModel objects from a StakeholderInfo and a long issueAri supplied
 * at call time, plus get, remove and add stakeholder use cases and an event tracker supplied by
 * providers. Because get needs those runtime values, this class is not a Dagger Factory itself.
 * StakeholdersGlanceViewModel_Factory_Impl exposes it through the view model's Factory interface.
 * Each get call resolves all four providers and builds a new view model, so the use cases are
 * fresh per view model unless their providers are scoped.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.AddStakeholdersUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.GetStakeholdersUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.RemoveStakeholdersUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderInfo;

import javax.inject.Provider;

public final class StakeholdersGlanceViewModel_Factory {
  /**
   * All three use case providers feed the view model, which covers fetching, removing and adding
   * stakeholders.
   */
  private final Provider<GetStakeholdersUseCase> getStakeholdersUseCaseProvider;

  private final Provider<RemoveStakeholdersUseCase> removeStakeholdersUseCaseProvider;

  private final Provider<AddStakeholdersUseCase> addStakeholdersUseCaseProvider;

  private final Provider<StakeholderEventTracker> stakeholderEventTrackerProvider;

  public StakeholdersGlanceViewModel_Factory(
      Provider<GetStakeholdersUseCase> getStakeholdersUseCaseProvider,
      Provider<RemoveStakeholdersUseCase> removeStakeholdersUseCaseProvider,
      Provider<AddStakeholdersUseCase> addStakeholdersUseCaseProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    this.getStakeholdersUseCaseProvider = getStakeholdersUseCaseProvider;
    this.removeStakeholdersUseCaseProvider = removeStakeholdersUseCaseProvider;
    this.addStakeholdersUseCaseProvider = addStakeholdersUseCaseProvider;
    this.stakeholderEventTrackerProvider = stakeholderEventTrackerProvider;
  }

  /**
   * The runtime arguments go first, in the order StakeholderInfo then issueAri, followed by the
   * get, remove and add use cases and the tracker.
   */
  public StakeholdersGlanceViewModel get(StakeholderInfo stakeholderInfo, long issueAri) {
    return newInstance(stakeholderInfo, issueAri, getStakeholdersUseCaseProvider.get(), removeStakeholdersUseCaseProvider.get(), addStakeholdersUseCaseProvider.get(), stakeholderEventTrackerProvider.get());
  }

  public static StakeholdersGlanceViewModel_Factory create(
      Provider<GetStakeholdersUseCase> getStakeholdersUseCaseProvider,
      Provider<RemoveStakeholdersUseCase> removeStakeholdersUseCaseProvider,
      Provider<AddStakeholdersUseCase> addStakeholdersUseCaseProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    return new StakeholdersGlanceViewModel_Factory(getStakeholdersUseCaseProvider, removeStakeholdersUseCaseProvider, addStakeholdersUseCaseProvider, stakeholderEventTrackerProvider);
  }

  /**
   * The direct construction path, for callers that already hold every dependency. Its parameter
   * order must match the view model constructor.
   */
  public static StakeholdersGlanceViewModel newInstance(StakeholderInfo stakeholderInfo,
      long issueAri, GetStakeholdersUseCase getStakeholdersUseCase,
      RemoveStakeholdersUseCase removeStakeholdersUseCase,
      AddStakeholdersUseCase addStakeholdersUseCase, StakeholderEventTracker stakeholderEventTracker) {
    return new StakeholdersGlanceViewModel(stakeholderInfo, issueAri, getStakeholdersUseCase, removeStakeholdersUseCase, addStakeholdersUseCase, stakeholderEventTracker);
  }
}
