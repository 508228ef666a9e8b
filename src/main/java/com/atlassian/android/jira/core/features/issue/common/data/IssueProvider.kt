package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.jira.feature.issue.IssueFieldKey
import com.atlassian.mobilekit.module.editor.content.Content
import kotlinx.coroutines.flow.Flow
import rx.Completable
import rx.Single

/**
 * Issues are addressed by a numeric id in most calls and by IdOrKey.IssueIdOrKey in getIssue,
 * flagging and approvals.
 */
interface IssueProvider {
    /**
     * ResultSource selects where the result comes from; updateHistory is passed through alongside
     * it.
     */
    fun getIssue(
        issueId: IdOrKey.IssueIdOrKey,
        source: ResultSource,
        updateHistory: Boolean
    ): Flow<ExpirableResult<Issue>>

    /**
     * The rich-text content of the given fields of the issue, by field key.
     */
    suspend fun getIssueFieldAdfContentByKeys(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        keys: List<String>
    ): Map<IssueFieldKey, Content?>

    /**
     * Same signature as updateIssueV3; the caller decides which of the two to use.
     */
    fun updateIssue(
        issueId: Long,
        issue: IssueInput
    ): Single<Issue>

    fun getIssueLinks(issueId: Long): Single<IssueLinks>

    fun createIssueLink(linkTypeName: String, inwardIssueKey: String, outwardIssueKey: String): Completable

    suspend fun deleteIssueLink(issueLink: IssueLink)

    suspend fun assignAndRefresh(issueId: Long, assignee: User): Issue

    fun transitionIssue(
        issueId: Long,
        request: TransitionRequest
    ): Completable

    suspend fun transitionIssueV3(issueId: Long, request: TransitionRequest, screen: AnalyticsScreenType)

    suspend fun flagIssue(issueId: IdOrKey.IssueIdOrKey, isFlagged: Boolean)

    suspend fun getTransitions(issueId: Long): List<Transition>

    suspend fun updateIssueV3(
        issueId: Long,
        issue: IssueInput
    ): Issue

    /**
     * Same shape as updateIssueV3, but a separate call kept for responder updates.
     */
    suspend fun updateIssueResponderV3(
        issueId: Long,
        issue: IssueInput
    ): Issue

    /**
     * The approval is named by a string id together with the issue's IdOrKey, and the result is an
     * Issue.
     */
    suspend fun approveIssue(
        issueId: IdOrKey.IssueIdOrKey,
        approvalId: String
    ): Issue

    suspend fun declineIssue(
        issueId: IdOrKey.IssueIdOrKey,
        approvalId: String
    ): Issue

    fun getIssueLinkTypes(): Single<List<IssueLinkType>>

    fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long?,
        source: ResultSource
    ): Flow<CreateMeta>

    /**
     * Emits a BasicIssue rather than a full Issue.
     */
    suspend fun createIssue(issue: CreateIssueInput): BasicIssue

    /**
     * Mark an issue as incomplete
     *
     * @param issueId to mark incomplete
     * Returns once the operation is completed, or throws its error
     */
    suspend fun markAsIncomplete(issueId: Long)

    /**
     * Mark an issue as incomplete
     *
     * @param issueKey (ie JDS-1) to mark incomplete
     * Returns once the operation is completed, or throws its error
     */
    suspend fun markAsIncomplete(issueKey: String)

    /**
     * Delete an issue.
     *
     * @param issueId to delete
     * @param deleteSubtasks if the issue has subtasks, they will be deleted if true
     * Returns once the operation is completed, or throws its error
     */
    suspend fun deleteIssue(
        issueId: Long,
        deleteSubtasks: Boolean
    )

    /**
     * Move issues to a sprint.
     *
     * @param sprintId sprint id
     * @param issueKeys List of string
     * @param analyticsScreen the screen the move is made from, for analytics
     * Returns once the operation is completed, or throws its error
     */
    suspend fun moveIssuesToSprint(
        sprintId: Long,
        issueKeys: List<String>,
        analyticsScreen: String
    )

    /**
     * Move issues to a board.
     *
     * @param boardId board id
     * @param issueKeys List of string
     * Returns once the operation is completed, or throws its error
     */
    suspend fun moveIssuesToBoard(
        boardId: Long,
        issueKeys: List<String>
    )

    suspend fun clearIssuesCache()

    /**
     * The issue as it is stored on the device, each time it is stored anew.
     */
    fun streamLocalIssueUpdates(issueId: Long): Flow<Issue>
}
