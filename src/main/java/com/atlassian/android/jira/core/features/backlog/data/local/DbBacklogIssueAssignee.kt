/*
 * Nullable assignee fields embedded in backlog issue rows under the assignee_ prefix.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBacklogIssueAssignee(
    val name: String?,
    val profilePicture: String?,
    val accountId: String?
)
