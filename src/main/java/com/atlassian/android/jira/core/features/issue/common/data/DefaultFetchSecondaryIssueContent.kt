/*
 * Builds the secondary parts of an issue screen (development summary, chat channels, stakeholders,
 * incident provision settings, Opsgenie access, risk assessment, blocked add-ons banner flag,
 * linked alerts and JSM forms) from an already loaded primary result. Each part has its own RxJava
 * 1 Observable, and these are joined with combineLatest into one SecondaryIssueContent stream that
 * is exposed as a Kotlin Flow. Most fetch helpers first check whether the issue qualifies (project
 * type, user, permission, incident or service desk status, feature flag) and otherwise return a
 * single default value, so that part emits at once. Failures are handled per part: most fall back
 * to defaults, while development summary and risk assessment errors are wrapped in
 * SecondaryIssueFetchException and end the combined stream.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.isSoftwareUser
import com.atlassian.android.jira.core.common.internal.presentation.message.error.SecondaryIssueFetchException
import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.FetchRiskAssessmentUseCase
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.view.trackFetchHasOpsgenieAccess
import com.atlassian.android.jira.core.features.issue.view.trackFetchIncidentProvisionSettings
import com.atlassian.android.jira.core.features.issue.view.trackStakeholdersFetchUpdate
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.ShouldShowBlockedAddonsBannerUseCase
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.FetchDevelopmentSummary
import com.atlassian.android.jira.core.incidents.usecase.GetIncidentProvisionUseCase
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.isJsmIncident
import com.atlassian.jira.feature.issue.common.data.shouldHaveRiskAssessment
import com.atlassian.android.jira.core.features.issue.common.field.riskassessment.RiskAssessmentResponse
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.incidents.domain.ChatChannel
import com.atlassian.jira.jsm.feature.incidentmanagement.chat.GetChatChannelUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.IncidentProvisionSettings
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.GetIncidentIssueLinkedAlertsUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain.LinkedAlert
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderDetails
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.StakeholderRepository
import com.atlassian.jira.jsm.feature.jsmforms.domain.GetIssueJsmFormsUseCase
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.kotlinx.coroutines.rx1.asFlow
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import com.atlassian.kotlinx.coroutines.rx1.rxObservable
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.OptionalUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import rx.Observable

/**
 * Implements FetchSecondaryIssueContent with injected use cases and repositories; the account
 * supplies the id used for the Opsgenie access check.
 */
class DefaultFetchSecondaryIssueContent @Inject constructor(
    private val getIncidentProvisionUseCase: GetIncidentProvisionUseCase,
    private val getChatChannelUseCase: GetChatChannelUseCase,
    private val fetchDevelopmentSummary: FetchDevelopmentSummary,
    private val incidentsRepository: IncidentsRepository,
    private val stakeholderRepository: StakeholderRepository,
    private val stakeholderFeatureFlagConfig: StakeholderFeatureFlagConfig,
    private val analytics: JiraUserEventTracker,
    private val account: Account,
    private val fetchRiskAssessmentUseCase: FetchRiskAssessmentUseCase,
    private val shouldShowBlockedAddonsBannerUseCase: ShouldShowBlockedAddonsBannerUseCase,
    private val getIncidentIssueLinkedAlertsUseCase: GetIncidentIssueLinkedAlertsUseCase,
    private val getIssueJsmFormsUseCase: GetIssueJsmFormsUseCase
) : FetchSecondaryIssueContent {
    /**
     * combineLatest emits only after every one of the nine sources has emitted at least once, and
     * then emits again whenever any source emits, reusing the latest values of the others. A
     * source that emits twice, for example once for a cached DataSource and once for a fresh one,
     * therefore yields two SecondaryIssueContent values. An error that is not turned into a value
     * here ends the whole stream, and the collector of the returned Flow receives it.
     */
    override fun execute(
        primaryContent: IssueScreenResult,
        source: ResultSource
    ): Flow<SecondaryIssueContent> = Observable.combineLatest(
        fetchDevelopmentSummary(
            primaryContent.project,
            primaryContent.myself,
            primaryContent.permissions,
            IdOrKey.IssueIdOrKey.IssueId(primaryContent.issue.id),
            source
        ).onErrorResumeNext { Observable.error(SecondaryIssueFetchException.DevSummaryFetchException(it)) },
        fetchChatChannelData(primaryContent.issue, source),
        fetchStakeholders(primaryContent.issue, source)
            .doOnCompleted { analytics.trackStakeholdersFetchUpdate() }
            .onErrorResumeNext {
                // A stakeholder failure is recorded in analytics and replaced by null, so the
                // screen still gets content, with no stakeholders.
                analytics.trackStakeholdersFetchUpdate(it)
                Observable.just(null)
            },
        fetchIncidentProvisionState(primaryContent.issue)
            .doOnCompleted { analytics.trackFetchIncidentProvisionSettings() }
            .onErrorResumeNext {
                // On failure the provision state falls back to default-constructed settings, the
                // same value used for issues that are not JSM incidents.
                analytics.trackFetchIncidentProvisionSettings(it)
                Observable.just(IncidentProvisionSettings())
            },
        fetchOpsgenieAccess(primaryContent.issue, account.accountId)
            .doOnCompleted { analytics.trackFetchHasOpsgenieAccess() }
            .onErrorResumeNext {
                // Missing Opsgenie access is the fallback on error, matching the value used for
                // non-incident issues.
                analytics.trackFetchHasOpsgenieAccess(it)
                Observable.just(false)
            },
        fetchRiskAssessment(primaryContent.issue, source)
            .onErrorResumeNext { Observable.error(SecondaryIssueFetchException.RiskAssessmentFetchException(it)) },
        rxObservable(Dispatchers.Unconfined) {
            shouldShowBlockedAddonsBannerUseCase.execute(
                primaryContent.project.id,
                primaryContent.issueExtensions.hasBlockedAddons
            )
                .let { send(it) }
            // Completes the Observable after its single emission, so this source emits exactly one
            // value.
            close()
        },
        fetchLinkedAlerts(primaryContent.issue, source),
        fetchJsmForms(primaryContent.issue, source)
    ) { devSummary, chatChannels, stakeholders, provisionState, hasOpsgenieAccess, riskAssessment,
        shouldShowBlockedAddonsBanner, linkedAlerts, jmsForms ->
        SecondaryIssueContent(
            OptionalUtils.get(devSummary), chatChannels, stakeholders, provisionState, hasOpsgenieAccess,
            OptionalUtils.get(riskAssessment), shouldShowBlockedAddonsBanner, linkedAlerts, jmsForms
        )
    }.asFlow()

    /**
     * Development data is requested only when all three conditions hold: a software project, a
     * software user and the VIEW_DEV_TOOLS permission. For example, a software user without that
     * permission gets one Optional.Empty and no request is made. The execute caller turns the
     * Optional into a nullable value.
     */
    private fun fetchDevelopmentSummary(
        project: Project,
        myself: Myself,
        permissions: Permissions,
        issueId: IdOrKey.IssueIdOrKey.IssueId,
        source: ResultSource
    ): Observable<Optional<DataSource<DevelopmentSummary>>> {
        return if (project.projectType == ProjectType.SOFTWARE && myself.isSoftwareUser()
            && permissions.hasPermission(ProjectPermission.VIEW_DEV_TOOLS)
        ) {
            // Each DataSource emitted by the use case is wrapped in Optional.of, so a present
            // value can be told apart from the skipped case.
            fetchDevelopmentSummary.execute(issueId, source)
                .asObservable()
                .map { Optional.of(it) }
        } else {
            Observable.just(Optional.Empty)
        }
    }

    /**
     * Chat channels are requested for every issue; any upstream error is replaced by one empty
     * list, after which this source completes.
     */
    private fun fetchChatChannelData(
        issue: Issue,
        source: ResultSource
    ): Observable<List<ChatChannel>> =
        getChatChannelUseCase.getIssueChatChannels(issue, source)
            .catch { emit(emptyList<ChatChannel>()) }
            .asObservable()

    /**
     * Loads stakeholders only for JSM incidents while the stakeholder field flag is on; otherwise
     * it emits null once. Errors are not caught here; execute handles them.
     */
    private fun fetchStakeholders(
        issue: Issue,
        resultSource: ResultSource
    ): Observable<StakeholderDetails?> =
        if (issue.isJsmIncident() && stakeholderFeatureFlagConfig.isStakeholderFieldEnabled) {
            stakeholderRepository.getStakeholderDetails(issue.id, resultSource).asObservable()
        } else {
            Observable.just(null)
        }

    /**
     * For JSM incidents, the cold flow calls the suspending use case once per subscription and
     * emits its result. Exceptions reach execute, which records them and substitutes default
     * settings.
     */
    private fun fetchIncidentProvisionState(issue: Issue): Observable<IncidentProvisionSettings> =
        if (issue.isJsmIncident()) {
            flow {
                emit(
                    getIncidentProvisionUseCase.execute(
                        GetIncidentProvisionUseCase.GetIncidentProvisionUseCaseParams(
                            issue.id
                        )
                    )
                )
            }.asObservable()
        } else {
            Observable.just(IncidentProvisionSettings())
        }

    /**
     * Queries Opsgenie access for the given account id only when the issue is a JSM incident, as
     * one suspending call wrapped in a cold flow.
     */
    private fun fetchOpsgenieAccess(issue: Issue, accountId: String): Observable<Boolean> =
        if (issue.isJsmIncident()) {
            flow { emit(incidentsRepository.hasOpsgenieAccess(accountId)) }.asObservable()
        } else {
            Observable.just(false)
        }

    /**
     * Runs only when the issue's shouldHaveRiskAssessment flag is set; otherwise it emits one
     * Optional.Empty, which execute unwraps to a null risk assessment.
     */
    private fun fetchRiskAssessment(
        issue: Issue,
        resultSource: ResultSource
    ): Observable<Optional<DataSource<RiskAssessmentResponse>>> =
        if (issue.shouldHaveRiskAssessment) {
            // Errors are not caught here, so a failure in this use case becomes a
            // RiskAssessmentFetchException in execute and ends the combined stream.
            fetchRiskAssessmentUseCase.execute(issue, resultSource)
                .asObservable()
                .map { Optional.of(it) }
        } else {
            Observable.just(Optional.Empty)
        }

    /**
     * Linked alerts are loaded only for JSM incidents, and any error becomes an empty list. An
     * empty result and a failed fetch therefore look the same downstream.
     */
    private fun fetchLinkedAlerts(
        issue: Issue,
        resultSource: ResultSource
    ): Observable<List<LinkedAlert>> =
        if (issue.isJsmIncident()) {
            getIncidentIssueLinkedAlertsUseCase.execute(issue.id, resultSource)
                .catch { emit(emptyList<LinkedAlert>()) }
                .asObservable()
        } else {
            Observable.just(emptyList())
        }

    /**
     * JSM forms depend on isServiceDesk rather than isJsmIncident, so the forms check uses a
     * different condition from the incident-only fetches. Errors become an empty list, as with
     * linked alerts.
     */
    private fun fetchJsmForms(
        issue: Issue,
        resultSource: ResultSource
    ): Observable<List<JsmForm>> =
        if (issue.isServiceDesk()) {
            getIssueJsmFormsUseCase.execute(issue.id, resultSource)
                .catch { emit(emptyList<JsmForm>()) }
                .asObservable()
        } else {
            Observable.just(emptyList())
        }
}
