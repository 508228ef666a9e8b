/*
 * Creates InformStakeholderViewModel objects by combining two values known only at call time, the
 * issue id and issue key, with three dependencies drawn from providers. It does not implement
 * Dagger's Factory, because its get needs those runtime arguments.
 * InformStakeholderViewModel_Factory_Impl wraps it to serve the view model's own Factory
 * interface. Each get call resolves every provider afresh and constructs a new view model, so no
 * view model is reused between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation;

import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase;

import javax.inject.Provider;

public final class InformStakeholderViewModel_Factory {
  private final Provider<InformStakeholderUseCase> informStakeholderUseCaseProvider;

  private final Provider<GetLatestInformStakeholderSubjectUseCase> getLatestInformStakeholderSubjectUseCaseProvider;

  private final Provider<StakeholderEventTracker> stakeholderEventTrackerProvider;

  public InformStakeholderViewModel_Factory(
      Provider<InformStakeholderUseCase> informStakeholderUseCaseProvider,
      Provider<GetLatestInformStakeholderSubjectUseCase> getLatestInformStakeholderSubjectUseCaseProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    this.informStakeholderUseCaseProvider = informStakeholderUseCaseProvider;
    this.getLatestInformStakeholderSubjectUseCaseProvider = getLatestInformStakeholderSubjectUseCaseProvider;
    this.stakeholderEventTrackerProvider = stakeholderEventTrackerProvider;
  }

  /**
   * The runtime arguments come first, followed by the inform use case, the latest-subject use case
   * and the event tracker. This is the order newInstance and the view model constructor declare.
   */
  public InformStakeholderViewModel get(long issueId, String issueKey) {
    return newInstance(issueId, issueKey, informStakeholderUseCaseProvider.get(), getLatestInformStakeholderSubjectUseCaseProvider.get(), stakeholderEventTrackerProvider.get());
  }

  public static InformStakeholderViewModel_Factory create(
      Provider<InformStakeholderUseCase> informStakeholderUseCaseProvider,
      Provider<GetLatestInformStakeholderSubjectUseCase> getLatestInformStakeholderSubjectUseCaseProvider,
      Provider<StakeholderEventTracker> stakeholderEventTrackerProvider) {
    return new InformStakeholderViewModel_Factory(informStakeholderUseCaseProvider, getLatestInformStakeholderSubjectUseCaseProvider, stakeholderEventTrackerProvider);
  }

  /**
   * Takes every argument directly, so a caller that already holds the dependencies can build the
   * view model without any providers.
   */
  public static InformStakeholderViewModel newInstance(long issueId, String issueKey,
      InformStakeholderUseCase informStakeholderUseCase,
      GetLatestInformStakeholderSubjectUseCase getLatestInformStakeholderSubjectUseCase,
      StakeholderEventTracker stakeholderEventTracker) {
    return new InformStakeholderViewModel(issueId, issueKey, informStakeholderUseCase, getLatestInformStakeholderSubjectUseCase, stakeholderEventTracker);
  }
}
