/*
 * Defines the suspend operations for loading projects remotely, which return app-level Project
 * models rather than REST types, along with the expand options callers can request.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.remote

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.internal.data.remote.expand.Expand

/**
 * Default result cap for the search fallback in getRecentProjectsOrAny.
 */
const val MAX_RECENTS = 20

interface ProjectRemoteDataSource {

    suspend fun fetchRecentProjectsWithIssueType(): List<Project>

    suspend fun getProject(projectIdOrKey: String): Project

    suspend fun searchProjectsWithIssueTypes(query: String): List<Project>

    suspend fun isGlobalComponentEnabled(projectIdOrKey: IdOrKey.ProjectIdOrKey): Boolean

    // Falls back to a project search limited to [maxResult] when there are no recent projects.
    suspend fun getRecentProjectsOrAny(maxResult: Int = MAX_RECENTS, expand: List<ProjectExpand> = listOf(ProjectExpand.ISSUE_TYPES)): List<Project>

    /**
     * Each constant's value is the string sent in the API's expand parameter.
     */
    enum class ProjectExpand(override val value: String) : Expand {
        ISSUE_TYPES("issueTypes")
    }
}
