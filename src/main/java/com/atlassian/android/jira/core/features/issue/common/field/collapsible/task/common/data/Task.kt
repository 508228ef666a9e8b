package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import android.os.Parcelable
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import kotlinx.parcelize.Parcelize

@Parcelize
data class Task(
    val id: Long,
    val key: String,
    val summary: String,
    val issueType: IssueType,
    val status: Status,
    val priority: TaskPriority? = null
) : Parcelable {
    /**
     * Builds a Task from a loaded issue. Summary, issue type and status are read directly.
     * Priority goes through IssueFieldValue.toTaskPriority, whose !! throws
     * if the priority id or icon URL is null.
     */
    constructor(issue: Issue) : this(
        id = issue.id,
        key = issue.key,
        summary = issue.getField(IssueFieldId.SUMMARY).getContentAs(String::class.java),
        issueType = issue.getField(IssueFieldId.ISSUE_TYPE).getContentAs(IssueType::class.java),
        status = issue.getMandatoryFieldContent(IssueFieldType.KnownType.Status),
        priority = issue.getField(IssueFieldId.PRIORITY)
            .getContentAs(IssueFieldValue::class.java)
            .toTaskPriority()
    )
}
