/*
 * Holds one project's stored permission names and their received date string.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

data class GetProjectPermissions(
    val projectId: Long?,
    val permissions: List<String>,
    val receivedDate: String
)
