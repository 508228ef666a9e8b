package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.common.account.model.User
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinkType
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinks
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.remote.CreateIssueLinkRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueInput
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import rx.Completable
import rx.Observable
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
    ): Observable<ExpirableResult<Issue>>

    /**
     * Same signature as updateIssueV3; the caller decides which of the two to use.
     */
    fun updateIssue(
        issueId: Long,
        issue: IssueInput
    ): Single<Issue>

    fun getIssueLinks(issueId: Long): Single<IssueLinks>

    fun createIssueLink(request: CreateIssueLinkRequest): Completable

    fun deleteIssueLink(issueLink: IssueLink): Completable

    /**
     * A null assignee is accepted.
     */
    fun assignIssue(issueId: Long, assignee: User?): Single<Issue>

    fun transitionIssue(
        issueId: Long,
        request: TransitionRequest
    ): Completable

    /**
     * Watching and unwatching emit an Issue, whereas flagIssue only completes.
     */
    fun watchIssue(issueId: Long): Single<Issue>

    fun unwatchIssue(issueId: Long): Single<Issue>

    fun flagIssue(issueId: IdOrKey.IssueIdOrKey, isFlagged: Boolean): Completable

    fun getTransitions(issueId: Long, source: ResultSource): Observable<List<Transition>>

    fun updateIssueV3(
        issueId: Long,
        issue: IssueInput
    ): Single<Issue>

    /**
     * Same shape as updateIssueV3, but a separate call kept for responder updates.
     */
    fun updateIssueResponderV3(
        issueId: Long,
        issue: IssueInput
    ): Single<Issue>

    /**
     * The approval is named by a string id together with the issue's IdOrKey, and the result is an
     * Issue.
     */
    fun approveIssue(
        issueId: IdOrKey.IssueIdOrKey,
        approvalId: String
    ): Single<Issue>

    fun declineIssue(
        issueId: IdOrKey.IssueIdOrKey,
        approvalId: String
    ): Single<Issue>

    fun getIssueLinkTypes(): Single<List<IssueLinkType>>

    fun getCreateMeta(
        projectId: Long,
        issueTypeId: Long,
        source: ResultSource
    ): Observable<CreateMeta>

    /**
     * Emits a BasicIssue rather than a full Issue.
     */
    fun createIssue(issue: CreateIssueInput): Single<BasicIssue>

    /**
     * Mark an issue as incomplete
     *
     * @param issueId to mark incomplete
     * @return Completable when the operation is completed, or error
     */
    fun markAsIncomplete(issueId: Long): Completable

    /**
     * Mark an issue as incomplete
     *
     * @param issueKey (ie JDS-1) to mark incomplete
     * @return Completable when the operation is completed, or error
     */
    fun markAsIncomplete(issueKey: String): Completable

    /**
     * Delete an issue.
     *
     * @param issueId to delete
     * @param deleteSubtasks if the issue has subtasks, they will be deleted if true
     * @return Completable when the operation is completed, or error
     */
    fun deleteIssue(
        issueId: Long,
        deleteSubtasks: Boolean
    ): Completable

    /**
     * Move issues to a sprint.
     *
     * @param sprintId sprint id
     * @param issueKeys List of string
     * @return Completable when the operation is completed, or error
     */
    fun moveIssuesToSprint(
        sprintId: Long,
        issueKeys: List<String>
    ): Completable

    /**
     * Move issues to a board.
     *
     * @param boardId board id
     * @param issueKeys List of string
     * @return Completable when the operation is completed, or error
     */
    fun moveIssuesToBoard(
        boardId: Long,
        issueKeys: List<String>
    ): Completable
}
