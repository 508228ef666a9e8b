package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.mobilekit.module.datakit.Expirable

/**
 * Data source for permission information.
 */
interface PermissionLocalDataSource {

    /**
     * Gets the user's global permissions.
     */
    suspend fun getGlobalPermissions(): Expirable<Permissions>

    /**
     * Gets the user's project-specific permissions.
     */
    suspend fun getProjectPermissions(
        projectId: Long
    ): Permissions?

    /**
     * Gets the user's issue-specific permissions.
     */
    suspend fun getIssuePermissions(
        issueId: Long
    ): Permissions?

    /**
     * Write the user's global permissions.
     */
    suspend fun writeGlobalPermissions(
        permissions: List<String>
    )

    /**
     * Write the user's project-specific permissions.
     */
    suspend fun writeProjectPermissions(
        projectId: Long,
        permissions: List<String>
    )

    /**
     * Write the user's issue-specific permissions.
     */
    suspend fun writeIssuePermissions(
        issueId: Long,
        permissions: List<String>
    )
}
