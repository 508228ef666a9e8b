/*
 * Declares the local storage contract for issues. It covers reading a whole issue with its expiry
 * state and writing one back, caching create metadata per project and issue-type pair, and
 * clearing the cache. It also covers reading selected fields for several issues, streaming updates
 * to one issue, and editing stored issues in place by marking, deleting or updating transitions.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.mobilekit.module.datakit.Expirable
import kotlinx.coroutines.flow.Flow

interface IssueLocalDataSource {
    suspend fun getIssue(issueId: IssueIdOrKey): Expirable<ExpirableResult<Issue>>
    suspend fun writeIssue(issue: Issue)
    /**
     * The result is nullable, so callers can get nothing back for a pair. writeCreateMeta stores
     * under the same project and issue-type ids.
     */
    suspend fun getCreateMeta(projectId: Long, issueTypeId: Long): CreateMeta?
    suspend fun writeCreateMeta(createMeta: CreateMeta, projectId: Long, issueTypeId: Long)
    suspend fun clearIssuesCache()

    /**
     * Returns a flow of [IssueField]s for the issues with the given ids which match the
     * given field keys.
     */
    suspend fun getIssueFieldsForIssuesIds(
        issueIds: List<Long>,
        keys: List<String>
    ): Flow<List<Pair<Long, List<IssueField>>>>

    /**
     * This is declared without suspend, so the flow is returned at once and its work runs when it
     * is collected.
     */
    fun streamIssueUpdates(issueId: Long): Flow<Issue>

    suspend fun markAsIncomplete(
        issueId: Long,
        epochTime: String
    )

    /**
     * deleteSubtasks decides whether the issue's subtasks are removed along with it.
     */
    suspend fun deleteIssue(
        issueId: Long,
        deleteSubtasks: Boolean
    )

    suspend fun updateTransition(
        issueId: Long,
        transitions: List<Transition>
    )
}
