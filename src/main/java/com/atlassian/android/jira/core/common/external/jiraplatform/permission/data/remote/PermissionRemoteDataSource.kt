/*
 * Adds project-scoped and global lookups to the issue contract; only the global call may return
 * null, so callers must handle that case.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions

interface PermissionRemoteDataSource : IssuePermissionRemoteDataSource {
    suspend fun getProjectPermissions(
        projectId: Long,
        permissions: List<Permission>
    ): Permissions

    suspend fun getGlobalPermissions(): Permissions?
}
