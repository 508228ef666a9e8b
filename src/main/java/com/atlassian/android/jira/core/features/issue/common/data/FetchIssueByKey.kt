/*
 * Loads an issue screen as a flow of results in three stages. First, four independent lookups run
 * together: the issue, the current user, issue extensions and the activity sort order. The first
 * value of each is packed into a basic result along with a start timestamp. That result feeds a
 * combine of permissions, project, secondary content and watchers, which emits a screen result
 * whenever any of those inputs emits. Once that combined flow completes, its last value drives the
 * secondary content fetch, and each secondary emission is copied into that final screen result.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.android.jira.core.features.issue.view.TimingInfo
import com.atlassian.android.jira.core.features.issue.view.activity.sort.ActivitySortOrderRepository
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.emptyIssueExtensions
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.issue.common.data.requireBasicProject
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.jira.infrastructure.coroutine.runParallel

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map

/**
 * Receives every collaborator by injection; the stages share no mutable state, so each call to
 * execute is independent.
 */
class FetchIssueByKey @Inject constructor(
    val issueProvider: IssueProvider,
    val myselfProvider: MyselfProvider,
    val permissionRepository: PermissionRepository,
    val secondaryIssueContentRepository: SecondaryIssueContentRepository,
    val issueExtensionsRepository: IssueExtensionsRepository,
    val projectIssueRepository: ProjectIssueRepository,
    private val fetchSecondaryIssueContent: FetchSecondaryIssueContent,
    private val activitySortOrderRepository: ActivitySortOrderRepository,
    private val fixEditMetaEditableUseCase: FixEditMetaEditableUseCase,
    private val getWatchersUseCase: GetWatchersUseCase
) {

    /**
     * It executes operation to load Issue data from given source. The basic Data Sources are invoked
     * simultaneously, then the screen result is emitted, followed by updates carrying secondary issue content.
     */
    fun execute(
        issueKey: IdOrKey.IssueIdOrKey.IssueKey,
        account: Account,
        source: ResultSource,
        updateHistory: Boolean
    ): Flow<IssueScreenResult> {
        // The flow is cold, so no timing or loading starts until a collector subscribes.
        return flow {
            val firstStepStart = System.currentTimeMillis()

            // Suspends until all four first-stage lookups have produced a value, so nothing is
            // emitted before then.
            val basic = getIssueData(issueKey, source, updateHistory, account, firstStepStart)

            val flowOfScreenResult = toScreenResult(basic, source)
            // emitAll collects the combined flow to completion, so the secondary stage below
            // starts only after all four second-stage inputs have finished.
            emitAll(flowOfScreenResult)

            // get the final screen result and use it to load secondary issue content
            val secondaryIssueFetchParams = flowOfScreenResult.last()
            // last() collects the combined flow a second time, so its four repositories are
            // subscribed again. If that flow completes without emitting, last() throws
            // NoSuchElementException.
            val secondaryIssueContentFetchResult = fetchSecondaryIssueContent.execute(secondaryIssueFetchParams, source)
            // Each secondary map replaces only the secondaryIssueContent field, while every other
            // field keeps its value from the final screen result.
            emitAll(secondaryIssueContentFetchResult.map { secondaryMap -> secondaryIssueFetchParams.copy(secondaryIssueContent = secondaryMap) })
        }
    }

    private suspend fun getIssueData(
        issueKey: IdOrKey.IssueIdOrKey.IssueKey,
        source: ResultSource,
        updateHistory: Boolean,
        account: Account,
        firstStepStart: Long
    ): BasicIssueResult {
        // The combining lambda receives the four results in the same order as the lambdas above
        // it.
        return runParallel(
            { issueProvider.getIssue(issueKey, source, updateHistory).first() },
            { myselfProvider.getMyself(source).first() },
            {
                // Any failure upstream of catch is turned into empty extensions tagged REMOTE, so
                // a broken extensions source does not stop the issue from loading.
                issueExtensionsRepository.getIssueExtensions(issueKey, source)
                    .catch { emit(DataSource(emptyIssueExtensions, ResultType.REMOTE)) }
                    .first()
            },
            { activitySortOrderRepository.getActivitySortOrder(source).first() }
        ) { issue, myself, issueExtensions, activitySortOrder ->
            BasicIssueResult(
                account = account,
                issue = issue,
                myself = myself,
                issueExtensions = issueExtensions,
                timing = TimingInfo(firstStepStart, 0L),
                activitySortOrder = activitySortOrder
            )
        }
    }

    /**
     * Every emitted result reuses the same basic issue, user, extensions and sort order, while the
     * fixed-up issue and the secondary fields change with the combined inputs.
     */
    private fun toScreenResult(intermediate: BasicIssueResult, source: ResultSource): Flow<IssueScreenResult> {
        // Taken once when the flow is built, so every emitted result carries the same second-step
        // start time.
        val secondStepStart = System.currentTimeMillis()
        val project = intermediate.issue.data.requireBasicProject()
        val issueId = intermediate.issue.data.id

        // combine emits only after each of the four flows has produced a value, then once more per
        // later value from any of them. For example, if permissions emits a cached value and then
        // a remote one while the others emit once each, two screen results follow.
        return combine(
            permissionRepository.getIssuePermissions(issueId, project.projectType, source),
            projectIssueRepository.getProjectResult(project.id, source),
            secondaryIssueContentRepository.getSecondaryContent(issueId, project.id.toString(), source),
            getWatchersUseCase.execute(issueId, source)
        ) { permissions, projectResult, secondaryResult, watchers ->
            buildIssueScreenResult(
                result = IssueResult(
                    account = intermediate.account,
                    permissions = permissions,
                    issue = intermediate.issue
                        .copy(data = fixEditMetaEditableUseCase.execute(intermediate.issue.data, permissions.data)),
                    activitySortOrder = intermediate.activitySortOrder,
                    commentResult = ExpirableResult(secondaryResult.data.commentResult, secondaryResult.resultType, secondaryResult.timestamp),
                    worklogResult = secondaryResult.data.worklogResult,
                    historyResult = ExpirableResult(secondaryResult.data.historyResult, secondaryResult.resultType, secondaryResult.timestamp),
                    remoteLink = secondaryResult.data.remoteLink,
                    pinnedFields = ExpirableResult(secondaryResult.data.pinnedFields, secondaryResult.resultType, secondaryResult.timestamp),
                    myself = intermediate.myself,
                    issueExtensions = intermediate.issueExtensions,
                    watchers = watchers

                ),
                project = projectResult,
                timingInfo = intermediate.timing
                    .copy(secondStepStartTime = secondStepStart)
            )
        }
    }
}
