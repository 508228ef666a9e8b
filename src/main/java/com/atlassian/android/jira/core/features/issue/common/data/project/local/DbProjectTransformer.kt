/*
 * Converts projects and their issue types between the app model, the database model and the flat
 * rows returned by joined queries. Each row carries one project's columns plus one issue type, so
 * row lists are folded: the project comes from a group's first row and every row adds an issue
 * type. Writing to the database turns a null avatar into an empty string and stores receivedDate
 * as text. Reading back parses that text with DateTime.parse and reads null flags as false. The
 * public wrappers expose the extension conversions as plain methods.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local

import com.atlassian.android.jira.core.features.issue.common.data.project.Project
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProjectType
import javax.inject.Inject
import org.joda.time.DateTime

class DbProjectTransformer @Inject constructor() {

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("rowsToDbProjectWithIssueTypes")
    fun toDbProjectWithIssueTypes(rows: List<GetProjectWithIssueTypes>): DbProjectWithIssueTypes? = rows.toDbProjectWithIssueTypes()

    @JvmName("rowsToDbProjectsWithIssueTypes")
    fun toDbProjectsWithIssueTypes(rows: List<GetProjectsWithIssueTypes>): List<DbProjectWithIssueTypes> = rows.toDbProjectsWithIssueTypes()

    /**
     * JvmName keeps each wrapper apart from the same-named extension it calls. That extension
     * compiles to a JVM method taking its receiver as the only parameter, so without a distinct
     * name the two signatures would clash.
     */
    @JvmName("projectsToDbModel")
    fun toDbModel(projects: List<Project>): List<DbProjectWithIssueTypes> = projects.toDbModel()

    @JvmName("projectToDbModel")
    fun toDbModel(project: Project): DbProjectWithIssueTypes = project.toDbModel()

    @JvmName("dbProjectsToAppModel")
    fun toAppModel(projects: List<DbProjectWithIssueTypes>): List<Project> = projects.toAppModel()

    @JvmName("dbProjectToAppModel")
    fun toAppModel(project: DbProjectWithIssueTypes): Project = project.toAppModel()

    /**
     * Returns null when there are no rows. Otherwise it reads project columns only from the first
     * row, so every row is expected to belong to the same project. For example, three rows for
     * project 10 with issue types A, B and C give one project holding A, B and C in row order.
     */
    fun List<GetProjectWithIssueTypes>.toDbProjectWithIssueTypes(): DbProjectWithIssueTypes? {
        return if (this.isEmpty()) {
            null
        } else {
            val project = this.first().toDbProject()
            val issueTypes = this.map { it.toDbIssueType() }
            DbProjectWithIssueTypes(project, issueTypes)
        }
    }

    fun List<GetProjectsWithIssueTypes>.toDbProjectsWithIssueTypes(): List<DbProjectWithIssueTypes> {
        return if (this.isEmpty()) {
            emptyList()
        } else {
            // groupBy keeps the order in which project ids first appear and the row order within
            // each group. For example, rows for projects 2, 5, 2 give project 2 with two issue
            // types, then project 5 with one.
            this.groupBy { it.projectId }
                .values
                .map { rows ->
                    val project = rows.first().toDbProject()
                    val issueTypes = rows.map { it.toDbIssueType() }
                    DbProjectWithIssueTypes(project, issueTypes)
                }
        }
    }

    fun List<Project>.toDbModel(): List<DbProjectWithIssueTypes> {
        return map { it.toDbModel() }
    }

    fun Project.toDbModel(): DbProjectWithIssueTypes {
        return DbProjectWithIssueTypes(
            project = this.toDbProject(),
            issueTypes = this.issueTypes.toDbModelIssueType()
        )
    }

    /**
     * A null avatar is stored as an empty string and comes back as that empty string, not null.
     * receivedDate is stored as the DateTime's ISO text so that toAppModel can parse it.
     */
    private fun Project.toDbProject(): DbProject {
        return DbProject(
            id = this.id,
            key = this.key,
            name = this.name,
            description = this.description,
            avatar = this.avatar ?: "",
            projectTypeKey = this.projectType.key,
            isRecent = this.isRecent,
            isSimplified = isSimplified,
            receivedDate = receivedDate.toString()
        )
    }

    private fun List<IssueType>.toDbModelIssueType(): List<DbIssueType> {
        return this.map { it.toDbModel() }
    }

    fun IssueType.toDbModel(): DbIssueType {
        // hierarchyLevel is widened from Int to Long for storage and narrowed back with toInt when
        // read.
        return DbIssueType(
            id = id,
            name = name,
            isSubtask = isSubtask,
            description = description,
            icon = icon,
            hierarchyLevel = hierarchyLevel?.toLong()
        )
    }

    private fun GetProjectWithIssueTypes.toDbProject(): DbProject {
        return DbProject(
            id = projectId,
            key = projectKey,
            name = projectName,
            description = projectDescription,
            avatar = projectAvatar,
            projectTypeKey = projectTypeKey,
            isRecent = isRecent,
            isSimplified = isSimplified,
            receivedDate = projectReceivedDate
        )
    }

    private fun GetProjectsWithIssueTypes.toDbProject(): DbProject {
        return DbProject(
            id = projectId,
            key = projectKey,
            name = projectName,
            description = projectDescription,
            avatar = projectAvatar,
            projectTypeKey = projectTypeKey,
            isRecent = isRecent,
            isSimplified = isSimplified,
            receivedDate = projectReceivedDate
        )
    }

    private fun GetProjectWithIssueTypes.toDbIssueType(): DbIssueType {
        return DbIssueType(
            id = issueTypeId,
            name = issueTypeName,
            description = issueTypeDescription,
            isSubtask = issueTypeIsSubtask,
            icon = issueTypeIcon,
            hierarchyLevel = issueTypeHierarchyLevel
        )
    }

    private fun GetProjectsWithIssueTypes.toDbIssueType(): DbIssueType {
        return DbIssueType(
            id = issueTypeId,
            name = issueTypeName,
            description = issueTypeDescription,
            isSubtask = issueTypeIsSubtask,
            icon = issueTypeIcon,
            hierarchyLevel = issueTypeHierarchyLevel
        )
    }

    fun List<DbProjectWithIssueTypes>.toAppModel(): List<Project> {
        return map { it.toAppModel() }
    }

    /**
     * A null stored list reads as an empty list of issue types.
     */
    private fun List<DbIssueType>?.toAppModelIssueType(): List<IssueType> {
        return this?.map { it.toAppModel() } ?: emptyList()
    }

    private fun DbIssueType.toAppModel(): IssueType {
        // A stored null isSubtask reads as false.
        return IssueType(
            id = this.id,
            name = this.name,
            isSubtask = this.isSubtask ?: false,
            description = this.description,
            icon = this.icon,
            hierarchyLevel = this.hierarchyLevel?.toInt()
        )
    }

    fun DbProjectWithIssueTypes.toAppModel(): Project {
        val project = project
        // isRecent and isSimplified read as false when null. DateTime.parse throws if the stored
        // receivedDate text is not a parseable date, so a malformed row fails the whole
        // conversion.
        return Project(
            id = project.id,
            key = project.key,
            name = project.name,
            avatar = project.avatar,
            projectType = ProjectType.CREATOR.from(project.projectTypeKey),
            description = project.description,
            issueTypes = issueTypes.toAppModelIssueType(),
            isRecent = project.isRecent ?: false,
            isSimplified = project.isSimplified ?: false,
            receivedDate = DateTime.parse(project.receivedDate)
        )
    }
}
