/*
 * Contract for asking which of the given permissions the current user holds on one issue, returned
 * as a Permissions model.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions

interface IssuePermissionRemoteDataSource {
    suspend fun getIssuePermissions(
        issueId: Long,
        permissions: List<Permission>
    ): Permissions
}
