/*
 * Holds one issue's stored permission names and their received date string.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

data class GetIssuePermissions(
    val issueId: Long?,
    val permissions: List<String>,
    val receivedDate: String
)
