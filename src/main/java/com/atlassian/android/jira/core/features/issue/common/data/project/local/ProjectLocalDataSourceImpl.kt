/*
 * Wraps ProjectDao, converting between app Project models and database models and turning missing
 * data into EntryNotFound. Batch writes replace all stored projects, while a single write replaces
 * only its own project.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import javax.inject.Inject

class ProjectLocalDataSourceImpl @Inject constructor(
    private val dao: ProjectDao,
    private val transformer: DbProjectTransformer = DbProjectTransformer()
) : ProjectLocalDataSource {

    override suspend fun getAllProjectsWithIssueTypes(): List<Project> {
        return dao.getAllProjectsWithIssueTypes()
            .let {
                // An empty table is also reported as EntryNotFound, so callers never get an empty
                // list.
                if (it.isEmpty()) {
                    throw EntryNotFound()
                } else {
                    transformer.toAppModel(it)
                }
            }
    }

    override suspend fun getProjectWithIssueTypes(projectId: Long): Project {
        return dao.getProjectWithIssueTypes(projectId)?.let {
                transformer.toAppModel(it)
            } ?: throw EntryNotFound()
    }

    override suspend fun writeProjects(projects: List<Project>) {
        // wipeAll true makes the stored set match the given list exactly: writing two projects
        // after five leaves only those two.
        dao.writeProjects(wipeAll = true, transformer.toDbModel(projects))
    }

    override suspend fun writeProject(project: Project) {
        dao.writeProject(transformer.toDbModel(project))
    }
}
