package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import kotlinx.coroutines.flow.Flow

/**
 * Repository for projects and their issue types, each lookup chosen by a ResultSource.
 */
interface ProjectIssueRepository {

    /**
     * Fetch the recently accessed projects of the current user together with their issue types.
     */
    suspend fun fetchRecentProjectsWithIssueTypes(): List<Project>

    /**
     * Will retrieve a list of projects with issue types that the current user can view.
     */
    fun getProjectsWithIssueTypes(source: ResultSource): Flow<List<Project>>

    /**
     * Get the project for a project ID
     */
    fun getProject(
        projectId: Long,
        source: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
    ): Flow<Project>

    suspend fun searchProjectWithIssueTypes(query: String): List<Project>

    suspend fun isGlobalComponentEnabled(projectIdOrKey: IdOrKey.ProjectIdOrKey): Boolean

    /**
     * Like getProject, but each emission is wrapped in an ExpirableResult.
     */
    fun getProjectResult(projectId: Long, source: ResultSource): Flow<ExpirableResult<Project>>
}
