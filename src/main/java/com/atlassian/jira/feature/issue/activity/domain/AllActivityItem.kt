package com.atlassian.jira.feature.issue.activity.domain

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.activity.approval.domain.ApprovalItem
import com.atlassian.android.jira.core.features.issue.common.field.activity.incident.domain.IncidentItem
import org.joda.time.DateTime

/**
 * One entry of an issue's activity stream: a comment, a worklog, a change of a field, an incident
 * event or an approval decision.
 */
sealed class AllActivityItem {
    data class AllActivityCommentItem(val commentItem: Comment) : AllActivityItem()
    data class AllActivityWorkLogItem(val workLogItem: WorklogItem) : AllActivityItem()
    data class AllActivityHistoryItem(val historyItem: HistoryItem) : AllActivityItem()
    data class AllActivityIncidentItem(val incidentItem: IncidentItem) : AllActivityItem()
    data class AllActivityApprovalItem(val approvalItem: ApprovalItem) : AllActivityItem()
}

/**
 * When the entry happened, for the entries whose time is known here (comments, worklogs and
 * history); null for the others.
 */
val AllActivityItem.timestamp: DateTime?
    get() = when (this) {
        is AllActivityItem.AllActivityCommentItem -> commentItem.creationDate
        is AllActivityItem.AllActivityWorkLogItem -> workLogItem.created
        is AllActivityItem.AllActivityHistoryItem -> historyItem.timestamp
        is AllActivityItem.AllActivityIncidentItem -> null
        is AllActivityItem.AllActivityApprovalItem -> null
    }
