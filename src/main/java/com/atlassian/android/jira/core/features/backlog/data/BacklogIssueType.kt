/*
 * Holds issue type details shown beside a backlog issue, including the subtask flag.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogIssueType(
    val id: Long,
    val name: String,
    val isSubtask: Boolean,
    val icon: String?
)
