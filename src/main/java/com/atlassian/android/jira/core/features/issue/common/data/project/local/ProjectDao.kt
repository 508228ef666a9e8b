package com.atlassian.android.jira.core.features.issue.common.data.project.local

/**
 * Storage contract for projects together with the issue types each project allows. Unlike
 * ProjectLocalDataSource, a missing project comes back as null and an empty store as an empty
 * list, not as an exception.
 */
interface ProjectDao {
    /**
     * Returns a list of [DbProjectWithIssueTypes], which contains all data of a [DbProject], including a list of possible
     * issue types.
     */
    suspend fun getAllProjectsWithIssueTypes(): List<DbProjectWithIssueTypes>

    /**
     * Returns a [DbProjectWithIssueTypes], which contains all data of a [DbProject], including a list of possible issue types.
     *
     * Returns `null` if project doesn't exist.
     *
     * @see [DbProjectWithIssueTypes]
     */
    suspend fun getProjectWithIssueTypes(projectId: Long): DbProjectWithIssueTypes?

    /**
     * Write project data, including possible issue types, to the database.
     *
     * If [wipeAll] is set to `true`, all projects and project issue types will be deleted before any new data is written,
     * ensuring that no other remnant data remains.
     * If set to `false`, existing data will be kept.
     *
     * @see [writeProject]
     */
    suspend fun writeProjects(wipeAll: Boolean = false, dbProjects: List<DbProjectWithIssueTypes>)

    /**
     * Write project data, including possible issue types, to the database.
     *
     * @see [writeProjects]
     */
    suspend fun writeProject(dbProject: DbProjectWithIssueTypes)
}
