/*
 * Holds the subset of an issue's data that backlog rows show. Summary, priority, epic, assignee
 * and estimation may be null, and labels is never null.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

data class BacklogIssue(
    val id: Long,
    val key: String,
    val summary: String?,
    val priority: BacklogPriority?,
    val issueType: BacklogIssueType,
    val project: BasicProject,
    val epic: BacklogEpic?,
    val status: BacklogIssueStatus,
    val assignee: BacklogAssignee?,
    val estimation: Double?,
    val labels: Set<String>
)
