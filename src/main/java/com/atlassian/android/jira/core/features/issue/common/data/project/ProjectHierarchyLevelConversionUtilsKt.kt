/*
 * Turns the project issue-type query response into either the domain model or the database entity,
 * and turns stored entities back into the domain model. Both response paths walk the same nullable
 * chain and fall back to an empty issue-type list when any link is missing, while the given
 * project ID is attached unchanged. The database form keeps the raw integer level, and the domain
 * form converts it through toHierarchyLevel.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.apollographql.apollo.api.Response
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectIssueTypeHierarchyLevel
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.gira.project.MobileGetProjectIssueTypesQuery

@Suppress("Detekt.ReturnCount")
internal fun Response<MobileGetProjectIssueTypesQuery.Data>.toModel(projectId: Long): ProjectIssueTypeHierarchyLevels {
    // A null id, avatar ID or name aborts the whole list with a null-pointer exception, while a
    // null description becomes an empty string.
    val issueTypes =
        data?.simplifiedProject?.issueTypeCollection?.data?.map {
            ProjectIssueTypeHierarchyLevel(
                id = it.id!!.toLong(),
                avatarId = it.avatarId!!.toLong(),
                name = it.name!!,
                description = it.description.orEmpty(),
                hierarchyLevel = it.hierarchyLevel.toHierarchyLevel()
            )
        }.orEmpty()

    return ProjectIssueTypeHierarchyLevels(
        projectId = projectId,
        issueTypes = issueTypes
    )
}

internal fun Response<MobileGetProjectIssueTypesQuery.Data>.toDb(projectId: Long): DbProjectIssueTypeHierarchyLevels {
    // The level is stored without the range check that toHierarchyLevel applies.
    val issueTypes =
        data?.simplifiedProject?.issueTypeCollection?.data?.map {
            DbProjectIssueTypeHierarchyLevel(
                id = it.id!!.toLong(),
                avatarId = it.avatarId!!.toLong(),
                name = it.name!!,
                description = it.description.orEmpty(),
                hierarchyLevel = it.hierarchyLevel
            )
        }.orEmpty()

    return DbProjectIssueTypeHierarchyLevels(
        projectId = projectId,
        issueTypes = issueTypes
    )
}

/**
 * Because levels are only checked here, a stored level other than 1, 0 or -1 fails with
 * IllegalArgumentException on read, not on write.
 */
internal fun DbProjectIssueTypeHierarchyLevels.toModel() =
    ProjectIssueTypeHierarchyLevels(
        projectId = projectId,
        issueTypes = issueTypes.map { it.toModel() }
    )

internal fun DbProjectIssueTypeHierarchyLevel.toModel() =
    ProjectIssueTypeHierarchyLevel(
        id = id,
        avatarId = avatarId,
        name = name,
        description = description,
        hierarchyLevel = hierarchyLevel.toHierarchyLevel()
    )

/**
 * Maps the numeric hierarchy level (1, 0 or -1) to its [HierarchyLevels] value.
 */
@Suppress("MagicNumber")
internal fun Int.toHierarchyLevel() = when (this) {
    1 -> HierarchyLevels.EPIC
    0 -> HierarchyLevels.BASE
    -1 -> HierarchyLevels.SUBTASK
    else -> throw IllegalArgumentException("Invalid project hierarchy level")
}
