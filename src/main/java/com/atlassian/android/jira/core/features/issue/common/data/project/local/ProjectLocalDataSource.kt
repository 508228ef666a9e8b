package com.atlassian.android.jira.core.features.issue.common.data.project.local

import com.atlassian.android.jira.core.features.issue.common.data.project.Project

/**
 * Works with Project instead of the Db models of ProjectDao. Misses are thrown as EntryNotFound
 * rather than returned as null.
 */
interface ProjectLocalDataSource {
    /**
     * Returns a list of [Project], which contains all data of a [Project], including a list of possible
     * issue types.
     */
    suspend fun getAllProjectsWithIssueTypes(): List<Project>

    /**
     * Returns a [Project], which contains all data of a [Project], including a list of possible issue types.
     *
     * Throws `EntryNotFound` if project doesn't exist.
     *
     * @see [Project]
     */
    suspend fun getProjectWithIssueTypes(projectId: Long): Project

    /**
     * Write project data, including possible issue types, to the database.
     *
     * All projects and project issue types will be deleted before any new data is written,
     * ensuring that no other remnant data remains.
     *
     * @see [writeProject]
     */
    suspend fun writeProjects(projects: List<Project>)

    /**
     * Write project data, including possible issue types, to the database.
     *
     * @see [writeProjects]
     */
    suspend fun writeProject(project: Project)
}
