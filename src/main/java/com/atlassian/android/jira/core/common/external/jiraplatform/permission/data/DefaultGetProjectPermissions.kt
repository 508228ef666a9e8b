/*
 * Adapts the repository's project permissions for callers that need only the data. Each
 * ExpirableResult the repository's flow emits is mapped to the Permissions it holds, and the
 * expiry details are dropped, so the repository alone decides between cache and network.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the permissions through the repository, which looks up the current user itself.
 */
class DefaultGetProjectPermissions @Inject constructor(
    @Suppress("unused") private val myselfProvider: MyselfProvider,
    private val permissionRepository: PermissionRepository
) : GetProjectPermissions {

    /**
     * Emits one Permissions for each result the repository emits, in the same order, with nothing
     * filtered or merged.
     */
    override fun execute(projectId: Long, projectType: ProjectType): Flow<Permissions> =
        permissionRepository.getProjectPermissions(projectId, projectType).map { it.data }
}
