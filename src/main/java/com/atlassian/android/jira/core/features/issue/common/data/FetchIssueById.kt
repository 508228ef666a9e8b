/*
 * Builds a stream of issue screen results for one issue id, in three stages run again for each new
 * issue value. First, the issue, the current user, the issue extensions and the activity sort
 * order are joined into an intermediate result. Second, that result is combined with permissions,
 * the project, secondary content and watchers, and a screen result is emitted as those inputs
 * change. Third, the last screen result is emitted again with each secondary issue content value
 * attached. Timing info records when the first and second stages started.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.view.TimingInfo
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.emptyIssueExtensions
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.feature.issue.activity.worklog.domain.GetTimeSpentHintUseCase
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import javax.inject.Inject
import com.atlassian.jira.infrastructure.coroutine.runParallel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Holds no mutable state of its own, so each execute call builds an independent flow from the
 * injected collaborators.
 */
class FetchIssueById @Inject constructor(
    val issueProvider: IssueProvider,
    val myselfProvider: MyselfProvider,
    val permissionRepository: PermissionRepository,
    val secondaryIssueContentRepository: SecondaryIssueContentRepository,
    val issueExtensionsRepository: IssueExtensionsRepository,
    val getTimeSpentHintUseCase: GetTimeSpentHintUseCase,
    val projectIssueRepository: ProjectIssueRepository,
    private val fetchSecondaryIssueContent: FetchSecondaryIssueContent,
    private val activitySortOrderRepository: ActivitySortOrderRepository,
    private val fixEditMetaEditableUseCase: FixEditMetaEditableUseCase,
    private val getWatchersUseCase: GetWatchersUseCase
) {

    /**
     * The given source is passed to every repository, so all stages read the same cache policy. The screen is built
     * anew for each value of the issue's lookup (an expired stored copy, then the network's).
     */
    fun execute(
        issueId: IdOrKey.IssueIdOrKey.IssueId,
        account: Account,
        source: ResultSource,
        updateHistory: Boolean
    ): Flow<IssueScreenResult> = issueProvider.getIssue(issueId, source, updateHistory).transformLatest { issue ->
        val startTime = System.currentTimeMillis()
        // startTime is taken per issue value, so each rebuild after a newer issue emission
        // restarts the timing. The second-stage start is filled in later by toScreenResult.
        val intermediateResult = getIssueData(issueId, source, issue, account, startTime)
        // This only builds the cold combined flow. Nothing is fetched until emitAll collects it.
        val scr = toScreenResult(intermediateResult, source, issueId)
        // emitAll returns only when the combined flow completes. Because of transformLatest, a
        // newer issue value cancels this whole block, including the secondary fetch below.
        emitAll(scr)
        // Secondary content is loaded on top of the last primary result
        val result = scr.last()
        // last() throws NoSuchElementException if scr emitted nothing. Each secondary content
        // value only replaces secondaryIssueContent on that same final screen result.
        emitAll(fetchSecondaryIssueContent.execute(result, source).map { secContent ->
            result.copy(secondaryIssueContent = secContent)
        })
    }

    /**
     * Suspends until all four lookups finish, then builds one result. The timing starts with 0 as
     * its second value, which toScreenResult later replaces via secondStepStartTime.
     */
    private suspend fun getIssueData(
        issueId: IdOrKey.IssueIdOrKey.IssueId,
        resultSource: ResultSource,
        issue: ExpirableResult<Issue>,
        account: Account,
        startTime: Long
    ): AdvancedIssueResult {
        // The other three lookups run concurrently and each keeps only its first emission. A failure in
        // the issue, myself or sort-order lookup fails the whole call. Extensions alone are
        // allowed to fail.
        return runParallel(
            { issue },
            { myselfProvider.getMyself(resultSource).first() },
            {
                // Extensions are optional: fall back to an empty set on failure
                issueExtensionsRepository.getIssueExtensions(issueId, resultSource)
                    .catch { emit(DataSource(emptyIssueExtensions, ResultType.REMOTE)) }
                    .first()
            },
            { activitySortOrderRepository.getActivitySortOrder(resultSource).first() }
        ) { issue, myself, issueExtensions, activitySortOrder ->
            AdvancedIssueResult(
                account = account,
                issue = issue,
                myself = myself,
                issueExtensions = issueExtensions,
                timing = TimingInfo(startTime, 0),
                activitySortOrder = activitySortOrder
            )
        }
    }

    /**
     * Returns a flow that emits nothing until each of the four inner flows has emitted once. After
     * that, any new emission from one of them produces a new screen result from the latest values
     * of all four. For example, permissions coming first from the cache and then from the network
     * give two screen results.
     */
    private fun toScreenResult(
        intermediateResult: BasicIssueResult,
        resultSource: ResultSource,
        issueId: IdOrKey.IssueIdOrKey.IssueId
    ): Flow<IssueScreenResult> {
        // Captured once when the flow is built, not per emission, so every screen result from this
        // flow has the same second-stage start.
        val secondStepStart = System.currentTimeMillis()
        // The project's type feeds the permission lookup, and its id feeds the project and
        // secondary-content lookups.
        val project = intermediateResult.issue.data.requireBasicProject()

        return combine(
            permissionRepository.getIssuePermissions(
                issue = issueId.id,
                project = project.projectType,
                source = resultSource
            ),
            projectIssueRepository.getProjectResult(project.id, resultSource),
            secondaryIssueContentRepository.getSecondaryContent(
                issueId = issueId.id,
                projectId = project.id.toString(),
                source = resultSource
            ),
            getWatchersUseCase.execute(issueId.id, resultSource)
        ) { permissions, projectResult, secondaryContent, watchers ->
            val account = intermediateResult.account
            // Only the issue data is replaced, with its edit metadata adjusted against the current
            // permissions. The issue's result type and timestamp are kept.
            val permissionsMapped = intermediateResult.issue.copy(
                data = fixEditMetaEditableUseCase.execute(
                    issue = intermediateResult.issue.data,
                    permissions = permissions.data
                )
            )
            // The sort order is fixed from the first stage. Only the four combined inputs change
            // between emissions.
            val activitySortOrder = intermediateResult.activitySortOrder

            // The first arguments are positional, so their order must match IssueResult's
            // parameters. Comments, history and pinned fields are each wrapped with the secondary
            // content's result type and timestamp, so they report the same freshness. Worklog and
            // remote link are passed on unwrapped.
            val issueResult = IssueResult(
                account,
                permissions,
                permissionsMapped,
                activitySortOrder,
                ExpirableResult(
                    secondaryContent.data.commentResult,
                    secondaryContent.resultType,
                    secondaryContent.timestamp
                ),
                secondaryContent.data.worklogResult,
                ExpirableResult(
                    secondaryContent.data.historyResult,
                    secondaryContent.resultType,
                    secondaryContent.timestamp
                ),
                remoteLink = secondaryContent.data.remoteLink,
                pinnedFields = ExpirableResult(
                    secondaryContent.data.pinnedFields,
                    secondaryContent.resultType,
                    secondaryContent.timestamp
                ),
                myself = intermediateResult.myself,
                issueExtensions = intermediateResult.issueExtensions,
                watchers = watchers
            )

            // Copies the first-stage timing and adds the second-stage start taken before combining
            // began.
            buildIssueScreenResult(
                issueResult,
                projectResult,
                intermediateResult.timing.copy(secondStepStartTime = secondStepStart)
            )
        }
    }
}
