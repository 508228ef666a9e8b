package com.atlassian.android.jira.core.common.external.jiraplatform.permission

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import kotlinx.coroutines.flow.Flow

/**
 * The permissions the current user holds. Which keys are asked for depends on the project type
 * and on the user, so results differ between users of the same project or issue.
 */
interface PermissionRepository {

    /**
     * The project's permissions, from the cache while it is fresh and from the network otherwise.
     */
    fun getProjectPermissions(projectId: Long, projectType: ProjectType): Flow<ExpirableResult<Permissions>>

    /**
     * The issue's permissions, read in the order [source] asks for.
     */
    fun getIssuePermissions(issue: Long, project: ProjectType, source: ResultSource): Flow<ExpirableResult<Permissions>>

    /**
     * The site-wide permissions, from the cache while it is fresh and from the network otherwise.
     */
    val globalPermissions: Flow<Permissions>
}
