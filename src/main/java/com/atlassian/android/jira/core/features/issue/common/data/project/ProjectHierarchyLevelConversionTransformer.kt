/*
 * Converts a project's issue types and their hierarchy levels between three shapes: the GraphQL
 * query response, the stored database records and the domain model. Response and database records
 * become the model through toModel, and the model becomes records through toDb. Hierarchy levels
 * are integers in the response and database and HierarchyLevels values in the model, with toDb and
 * toHierarchyLevel mapping between them.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.apollographql.apollo3.api.ApolloResponse
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectIssueTypeHierarchyLevel
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.gira.MobileGetUnifiedProjectIssueTypesQuery
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevel
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import javax.inject.Inject

/**
 * Holds no state, so one instance can serve any number of conversions.
 */
class ProjectHierarchyLevelConversionTransformer @Inject constructor() {

    /**
     * The conversions below, for callers outside this transformer's scope.
     */
    @JvmName("responseToModel")
    fun toModel(
        wrapper: ApolloResponse<MobileGetUnifiedProjectIssueTypesQuery.Data>,
        projectId: Long
    ): ProjectIssueTypeHierarchyLevels = wrapper.toModel(projectId)

    /**
     * Each public wrapper calls the member extension of the same name, which compiles to the same
     * JVM signature, so the JvmName keeps the two from clashing.
     */
    @JvmName("dbToModel")
    fun toModel(levels: DbProjectIssueTypeHierarchyLevels): ProjectIssueTypeHierarchyLevels = levels.toModel()

    @JvmName("levelsToDb")
    fun toDb(levels: ProjectIssueTypeHierarchyLevels, projectId: Long): DbProjectIssueTypeHierarchyLevels =
        levels.toDb(projectId)

    /**
     * A null data, issueTypes or edges gives an empty list, and a null node gives id 0, avatarId
     * 0, empty name and description and level BASE; a level below -1 throws
     * IllegalArgumentException from toHierarchyLevel.
     */
    fun ApolloResponse<MobileGetUnifiedProjectIssueTypesQuery.Data>.toModel(
        projectId: Long
    ): ProjectIssueTypeHierarchyLevels =
        ProjectIssueTypeHierarchyLevels(
            projectId = projectId,
            issueTypes = data?.issueTypes?.edges?.map { edge ->
                ProjectIssueTypeHierarchyLevel(
                    id = edge.node?.issueTypeId?.toLong() ?: 0,
                    avatarId = edge.node?.avatarId?.toLong() ?: 0,
                    name = edge.node?.name ?: "",
                    description = edge.node?.description ?: "",
                    hierarchyLevel = edge.node?.hierarchy?.level?.toHierarchyLevel()
                        ?: HierarchyLevels.BASE
                )
            } ?: emptyList()
        )

    /**
     * Keeps the record's projectId and converts each issue type in order.
     */
    fun DbProjectIssueTypeHierarchyLevels.toModel(): ProjectIssueTypeHierarchyLevels =
        ProjectIssueTypeHierarchyLevels(
            projectId = projectId,
            issueTypes = issueTypes.map { issueType ->
                issueType.toModel()
            }
        )

    /**
     * A stored level below -1 throws IllegalArgumentException.
     */
    fun DbProjectIssueTypeHierarchyLevel.toModel(): ProjectIssueTypeHierarchyLevel =
        ProjectIssueTypeHierarchyLevel(
            id = id,
            avatarId = avatarId,
            name = name,
            description = description,
            hierarchyLevel = hierarchyLevel.toHierarchyLevel()
        )

    /**
     * The projectId parameter shadows the model's own projectId, so a model for project 10 saved
     * with 20 is stored under 20.
     */
    fun ProjectIssueTypeHierarchyLevels.toDb(projectId: Long): DbProjectIssueTypeHierarchyLevels =
        DbProjectIssueTypeHierarchyLevels(
            projectId = projectId,
            issueTypes = issueTypes.map { issueType ->
                issueType.toDb()
            }
        )

    /**
     * Here hierarchyLevel.toDb() resolves to the HierarchyLevels overload below, not to this
     * function.
     */
    fun ProjectIssueTypeHierarchyLevel.toDb(): DbProjectIssueTypeHierarchyLevel =
        DbProjectIssueTypeHierarchyLevel(
            id = id,
            avatarId = avatarId,
            name = name,
            description = description,
            hierarchyLevel = hierarchyLevel.toDb()
        )

    /**
     * Inverse of toHierarchyLevel: stored values are -1, 0 or the epic level.
     */
    fun HierarchyLevels.toDb(): Int =
        when (this) {
            HierarchyLevels.SUBTASK -> -1
            HierarchyLevels.BASE -> 0
            HierarchyLevels.EPIC -> HierarchyLevels.EPIC.level
        }

    /**
     * Shared by the response and database paths; for example 3 gives EPIC and -2 throws.
     */
    private fun Int.toHierarchyLevel(): HierarchyLevels =
        when {
            this == -1 -> HierarchyLevels.SUBTASK
            this == 0 -> HierarchyLevels.BASE
            // Any level of 1 or more is EPIC, which toDb stores as the epic level.
            this >= 1 -> HierarchyLevels.EPIC
            else -> throw IllegalArgumentException("Invalid project hierarchy level: $this")
        }
}
