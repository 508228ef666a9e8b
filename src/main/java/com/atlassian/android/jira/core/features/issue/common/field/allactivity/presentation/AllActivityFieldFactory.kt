/*
 * Maps each kind of all-activity item to the issue field that renders it, passing the work to the
 * per-kind factories for worklogs, history, comments, incidents and approvals. The when expression
 * has no else branch, so it must cover every AllActivityItem subtype, and adding a new subtype
 * fails to compile until it gets a branch here. Only the history and incident paths can return
 * null. The comment path also needs the issue, the project key and the add-comment permission.
 */
package com.atlassian.android.jira.core.features.issue.common.field.allactivity.presentation

import com.atlassian.android.jira.core.features.issue.common.field.allactivity.incident.presentation.IncidentItemField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils.HistoryFieldFactory
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.presentation.CommentField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemState
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.jira.feature.issue.activity.domain.AllActivityItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue

object AllActivityFieldFactory {

    /**
     * Creates an issue field for the [AllActivityItem]. The returned field should have the same unique key for an [AllActivityItem]
     * when calling getAllActivityIssueField() multiple times.
     */
    fun getAllActivityIssueField(
        allActivityItem: AllActivityItem,
        issue: Issue,
        projectKey: String,
        hasPermissionToAddComments: Boolean
    ): IssueField? =
        when (allActivityItem) {
            is AllActivityItem.AllActivityWorkLogItem -> getIssueFieldFromWorklogItem(allActivityItem.workLogItem)
            is AllActivityItem.AllActivityHistoryItem ->
                getIssueFieldFromHistoryItem(allActivityItem.historyItem.copy(isAllActivityItem = true))
            is AllActivityItem.AllActivityCommentItem -> createCommentIssueField(
                allActivityItem.commentItem,
                issue,
                projectKey,
                hasPermissionToAddComments
            )
            is AllActivityItem.AllActivityIncidentItem -> IncidentItemField.forAllActivity(allActivityItem.incidentItem)
            is AllActivityItem.AllActivityApprovalItem -> AllActivityApprovalIssueFieldFactory.from(
                allActivityItem.approvalItem
            )
        }

    /**
     * Worklog entries always start in the NORMAL state, and the entry id is taken from the worklog
     * item.
     */
    private fun getIssueFieldFromWorklogItem(workLogItem: WorklogItem): IssueField =
        WorklogField.forAllActivity(
            WorklogField.WorklogEntry(
                worklogItem = workLogItem,
                id = workLogItem.id,
                state = WorklogItemState.NORMAL
            )
        )

    @Suppress("MaxLineLength")
    private fun getIssueFieldFromHistoryItem(historyItem: HistoryItem): IssueField? =
        HistoryFieldFactory.getHistoryField(historyItem)

    private fun createCommentIssueField(
        comment: Comment,
        issue: Issue,
        projectKey: String,
        hasPermissionToAddComments: Boolean
    ): IssueField =
        CommentField.forAllActivity(
            comment = comment,
            isInternal = isCommentInternal(issue, comment),
            issueId = issue.id,
            projectKey = projectKey,
            canBeReplied = hasPermissionToAddComments,
            menuActionListener = object : CommentField.CommentMenuActionListener {}
        )

    /**
     * A comment is internal only on service desk issues, and only when it is not marked public.
     * For example, a non-public comment on a regular issue is not internal.
     */
    private fun isCommentInternal(issue: Issue, comment: Comment) = issue.isServiceDesk() && !comment.isJsdPublic
}
