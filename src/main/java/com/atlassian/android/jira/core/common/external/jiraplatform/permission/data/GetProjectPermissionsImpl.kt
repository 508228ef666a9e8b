/*
 * Exposes a project's permissions as a stream. It asks PermissionRepository for them and maps each
 * emitted wrapper to its data field, so callers receive Permissions values only.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetProjectPermissionsImpl @Inject constructor(
    private val permissionRepository: PermissionRepository
) : GetProjectPermissions {
    override fun execute(projectId: Long, projectType: ProjectType): Flow<Permissions> {
        // The map runs once per emission, so each repository update for this project yields one
        // Permissions value; projectType is only passed through.
        return permissionRepository.getProjectPermissions(projectId, projectType).map { it.data }
    }
}
