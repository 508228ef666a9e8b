/*
 * Wraps the permission queries in suspend functions that run each read and each write on the IO
 * dispatcher. A read returns the single matching project or issue row, or null if none exists. A
 * write inserts the caller's permission names with the given received date string.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PermissionDao @Inject constructor(private val queries: DbPermissionsQueries) {

    open suspend fun getProjectPermissions(
        projectId: Long
    ): GetProjectPermissions? = withContext(Dispatchers.IO) {
        queries.getProjectPermissions(projectId).executeAsOneOrNull()
    }

    open suspend fun getIssuePermissions(
        issueId: Long
    ): GetIssuePermissions? = withContext(Dispatchers.IO) {
        queries.getIssuePermissions(issueId).executeAsOneOrNull()
    }

    open suspend fun writeIssuePermission(
        issueId: Long,
        permissions: List<String>,
        receivedDate: String
    ) {
        withContext(Dispatchers.IO) {
            queries.insertIssuePermissions(issueId, permissions, receivedDate)
            // Ends the block with Unit so the block yields nothing instead of the insert call's
            // result.
            Unit
        }
    }

    open suspend fun writeProjectPermission(
        projectId: Long,
        permissions: List<String>,
        receivedDate: String
    ) {
        withContext(Dispatchers.IO) {
            queries.insertProjectPermissions(projectId, permissions, receivedDate)
            Unit
        }
    }
}
