/*
 * Supplies DefaultFetchSecondaryIssueContent objects to Dagger from twelve dependency providers.
 * The constructor and create() only store the providers, and nothing is resolved until get().
 * get() calls each provider once, in declaration order, and forwards the results to newInstance.
 * newInstance is the single place that calls the DefaultFetchSecondaryIssueContent constructor, so
 * get() and any caller with ready-made dependencies build the object the same way. Every get()
 * constructs a new object, while whether its dependencies are shared is up to each provider.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.FetchRiskAssessmentUseCase;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.ShouldShowBlockedAddonsBannerUseCase;
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.FetchDevelopmentSummary;
import com.atlassian.android.jira.core.incidents.usecase.GetIncidentProvisionUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jsm.feature.incidentmanagement.chat.GetChatChannelUseCase;
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.GetIncidentIssueLinkedAlertsUseCase;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository;
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetIssueJsmFormsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchSecondaryIssueContent_Factory implements Factory<DefaultFetchSecondaryIssueContent> {
  /**
   * The twelve provider fields are final and set once in the constructor. Their order matches the
   * parameter order of newInstance and of the target constructor, which the positional calls in
   * get() rely on.
   */
  private final Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider;

  private final Provider<GetChatChannelUseCase> getChatChannelUseCaseProvider;

  private final Provider<FetchDevelopmentSummary> fetchDevelopmentSummaryProvider;

  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  private final Provider<StakeholderRepository> stakeholderRepositoryProvider;

  private final Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider;

  /**
   * Unlike its neighbours, this one is named analytics rather than after its type
   * JiraUserEventTracker, and the same name is used in create() and newInstance. It travels in the
   * seventh position of every argument list.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  /**
   * The Account is requested anew on each get(), so each new content fetcher holds whatever
   * Account this provider returns at that moment.
   */
  private final Provider<Account> accountProvider;

  private final Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider;

  private final Provider<ShouldShowBlockedAddonsBannerUseCase> shouldShowBlockedAddonsBannerUseCaseProvider;

  private final Provider<GetIncidentIssueLinkedAlertsUseCase> getIncidentIssueLinkedAlertsUseCaseProvider;

  private final Provider<GetIssueJsmFormsUseCase> getIssueJsmFormsUseCaseProvider;

  /**
   * No null checks are made here. A null provider fails only later, with a NullPointerException
   * inside get().
   */
  public DefaultFetchSecondaryIssueContent_Factory(
      Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider,
      Provider<GetChatChannelUseCase> getChatChannelUseCaseProvider,
      Provider<FetchDevelopmentSummary> fetchDevelopmentSummaryProvider,
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<StakeholderRepository> stakeholderRepositoryProvider,
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Account> accountProvider,
      Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider,
      Provider<ShouldShowBlockedAddonsBannerUseCase> shouldShowBlockedAddonsBannerUseCaseProvider,
      Provider<GetIncidentIssueLinkedAlertsUseCase> getIncidentIssueLinkedAlertsUseCaseProvider,
      Provider<GetIssueJsmFormsUseCase> getIssueJsmFormsUseCaseProvider) {
    this.getIncidentProvisionUseCaseProvider = getIncidentProvisionUseCaseProvider;
    this.getChatChannelUseCaseProvider = getChatChannelUseCaseProvider;
    this.fetchDevelopmentSummaryProvider = fetchDevelopmentSummaryProvider;
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.stakeholderRepositoryProvider = stakeholderRepositoryProvider;
    this.stakeholderFeatureFlagConfigProvider = stakeholderFeatureFlagConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
    this.fetchRiskAssessmentUseCaseProvider = fetchRiskAssessmentUseCaseProvider;
    this.shouldShowBlockedAddonsBannerUseCaseProvider = shouldShowBlockedAddonsBannerUseCaseProvider;
    this.getIncidentIssueLinkedAlertsUseCaseProvider = getIncidentIssueLinkedAlertsUseCaseProvider;
    this.getIssueJsmFormsUseCaseProvider = getIssueJsmFormsUseCaseProvider;
  }

  @Override
  public DefaultFetchSecondaryIssueContent get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order.
    // If one throws, the later ones are not called and no instance is created.
    return newInstance(getIncidentProvisionUseCaseProvider.get(), getChatChannelUseCaseProvider.get(), fetchDevelopmentSummaryProvider.get(), incidentsRepositoryProvider.get(), stakeholderRepositoryProvider.get(), stakeholderFeatureFlagConfigProvider.get(), analyticsProvider.get(), accountProvider.get(), fetchRiskAssessmentUseCaseProvider.get(), shouldShowBlockedAddonsBannerUseCaseProvider.get(), getIncidentIssueLinkedAlertsUseCaseProvider.get(), getIssueJsmFormsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. Each call returns a new factory, so two create() calls
   * with the same providers yield two independent factories.
   */
  public static DefaultFetchSecondaryIssueContent_Factory create(
      Provider<GetIncidentProvisionUseCase> getIncidentProvisionUseCaseProvider,
      Provider<GetChatChannelUseCase> getChatChannelUseCaseProvider,
      Provider<FetchDevelopmentSummary> fetchDevelopmentSummaryProvider,
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<StakeholderRepository> stakeholderRepositoryProvider,
      Provider<StakeholderFeatureFlagConfig> stakeholderFeatureFlagConfigProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Account> accountProvider,
      Provider<FetchRiskAssessmentUseCase> fetchRiskAssessmentUseCaseProvider,
      Provider<ShouldShowBlockedAddonsBannerUseCase> shouldShowBlockedAddonsBannerUseCaseProvider,
      Provider<GetIncidentIssueLinkedAlertsUseCase> getIncidentIssueLinkedAlertsUseCaseProvider,
      Provider<GetIssueJsmFormsUseCase> getIssueJsmFormsUseCaseProvider) {
    return new DefaultFetchSecondaryIssueContent_Factory(getIncidentProvisionUseCaseProvider, getChatChannelUseCaseProvider, fetchDevelopmentSummaryProvider, incidentsRepositoryProvider, stakeholderRepositoryProvider, stakeholderFeatureFlagConfigProvider, analyticsProvider, accountProvider, fetchRiskAssessmentUseCaseProvider, shouldShowBlockedAddonsBannerUseCaseProvider, getIncidentIssueLinkedAlertsUseCaseProvider, getIssueJsmFormsUseCaseProvider);
  }

  /**
   * Builds the object directly from already-resolved dependencies and bypasses the providers.
   * get() routes through here, so both paths share one constructor call.
   */
  public static DefaultFetchSecondaryIssueContent newInstance(
      GetIncidentProvisionUseCase getIncidentProvisionUseCase, GetChatChannelUseCase getChatChannelUseCase,
      FetchDevelopmentSummary fetchDevelopmentSummary, IncidentsRepository incidentsRepository,
      StakeholderRepository stakeholderRepository,
      StakeholderFeatureFlagConfig stakeholderFeatureFlagConfig, JiraUserEventTracker analytics,
      Account account, FetchRiskAssessmentUseCase fetchRiskAssessmentUseCase,
      ShouldShowBlockedAddonsBannerUseCase shouldShowBlockedAddonsBannerUseCase,
      GetIncidentIssueLinkedAlertsUseCase getIncidentIssueLinkedAlertsUseCase,
      GetIssueJsmFormsUseCase getIssueJsmFormsUseCase) {
    // This argument order must stay in step with the DefaultFetchSecondaryIssueContent
    // constructor's parameter list.
    return new DefaultFetchSecondaryIssueContent(getIncidentProvisionUseCase, getChatChannelUseCase, fetchDevelopmentSummary, incidentsRepository, stakeholderRepository, stakeholderFeatureFlagConfig, analytics, account, fetchRiskAssessmentUseCase, shouldShowBlockedAddonsBannerUseCase, getIncidentIssueLinkedAlertsUseCase, getIssueJsmFormsUseCase);
  }
}
