/*
 * Issue type fields embedded in backlog issue rows under the issue_type_ prefix.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssueType(
    val id: Long,
    val name: String,
    val isSubtask: Boolean,
    val icon: String?
)
