/*
 * Reads and writes projects with their issue types through generated SQL queries, running each
 * call on the IO dispatcher. Reads fetch joined rows and hand them to the transformer, which
 * builds project-with-issue-types objects. Writes run inside one queries.transaction, so the
 * deletes and inserts are applied together. writeProject routes through writeProjects with wipeAll
 * off.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProjectDaoImpl @Inject constructor(
    private val queries: DbProjectQueries,
    private val transformer: DbProjectTransformer = DbProjectTransformer()
) : ProjectDao {
    override suspend fun getAllProjectsWithIssueTypes(): List<DbProjectWithIssueTypes> = withContext(Dispatchers.IO) {
        queries.getProjectsWithIssueTypes()
            .executeAsList()
            .let { transformer.toDbProjectsWithIssueTypes(it) }
    }

    override suspend fun getProjectWithIssueTypes(projectId: Long) = withContext(Dispatchers.IO) {
        queries.getProjectWithIssueTypes(projectId).executeAsList().let {
            // No rows means no project matched the id, so null is returned rather than passing an
            // empty list to the transformer.
            if (it.isEmpty()) null else transformer.toDbProjectWithIssueTypes(it)
        }
    }

    override suspend fun writeProjects(wipeAll: Boolean, dbProjects: List<DbProjectWithIssueTypes>) {
        withContext(Dispatchers.IO) {
            queries.transaction {
                // With wipeAll, the issue-type link table is cleared before the projects. Without
                // it, only the links of the incoming projects are removed, so issue types a
                // project no longer has don't linger, while other projects stay as they are.
                if (wipeAll) {
                    queries.deleteProjectIssueTypes()
                    queries.deleteProjects()
                } else {
                    dbProjects.forEach { dbProjectWithIssueTypes ->
                        queries.deleteProjectIssueTypesByProjectId(dbProjectWithIssueTypes.projectId)
                    }
                }

                dbProjects.forEach { dbProjectWithIssueTypes ->
                    queries.insertOrReplaceProject(dbProjectWithIssueTypes.project)
                }

                dbProjects.forEach { dbProjectWithIssueTypes ->
                    dbProjectWithIssueTypes.issueTypes.forEach { dbIssueType ->
                        queries.insertOrReplaceIssueType(dbIssueType)
                        // Each issue type row is written first, then linked to the project it was
                        // listed under.
                        queries.insertOrReplaceProjectIssueType(projectId = dbProjectWithIssueTypes.projectId, issueTypeId = dbIssueType.id)
                    }
                }
            }
        }
    }

    override suspend fun writeProject(dbProject: DbProjectWithIssueTypes) {
        withContext(Dispatchers.IO) {
            // Passing false keeps every other stored project and only replaces this project's row
            // and issue-type links.
            writeProjects(false, listOf(dbProject))
        }
    }
}
