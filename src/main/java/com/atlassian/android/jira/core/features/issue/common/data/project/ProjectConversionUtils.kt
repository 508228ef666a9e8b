/*
 * Turns a project's simplified hierarchy-levels query response into domain models or database
 * records, and turns database records back into domain models. Both response paths read the same
 * nested data through getHierarchyLevels and convert the top level on its own. They also expand
 * the full level list into one entry per issue type, finding neighbouring levels by id lookup.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.apollographql.apollo.api.Response
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectHierarchyLevel
import com.atlassian.android.jira.core.features.issue.common.data.local.DbProjectHierarchyLevels
import com.atlassian.android.jira.core.graphql.fragment.HierarchyLevelFragment
import com.atlassian.android.jira.core.graphql.project.GetProjectSimplifiedHierarchyLevelsRequestQuery

/**
 * Throws if the response has no data or no simplified field; a missing hierarchyLevels gives a
 * null topLevel and an empty list.
 */
internal fun Response<GetProjectSimplifiedHierarchyLevelsRequestQuery.Data>.toModel(projectId: Long) =
    ProjectHierarchyLevels(
        topLevel = data!!.getHierarchyLevels()?.topLevel?.fragments?.hierarchyLevelFragment?.toModel(),
        hierarchyLevels = data!!.getHierarchyLevels()?.all?.hierarchyLevels?.map { it.fragments.hierarchyLevelFragment }.orEmpty().toModel(projectId)
    )

private fun GetProjectSimplifiedHierarchyLevelsRequestQuery.Data.getHierarchyLevels(): GetProjectSimplifiedHierarchyLevelsRequestQuery.HierarchyLevels? {
    val field = this.simplified!!
    return field.hierarchyLevels
}

internal fun List<HierarchyLevelFragment>.toModel(projectId: Long): List<ProjectHierarchyLevel> {
    // Every fragment is converted here before any lookup, so a fragment with a null id or name
    // throws; on duplicate ids the last fragment wins.
    val idToHierarchyLevels = this.associate { it.id to it.toModel() }
    // Fragments with null issueTypeIds are dropped, and an empty list yields nothing. For example,
    // level "2" with issue types [10, 11], above "1" and below "3" yields two entries that share
    // the same three levels. A neighbour id not found in the list gives null.
    return mapNotNull { item ->
        item.issueTypeIds?.map { issueTypeId ->
            ProjectHierarchyLevel(
                projectId = projectId,
                issueTypeId = issueTypeId,
                aboveLevel = idToHierarchyLevels[item.aboveLevelId],
                baseLevel = idToHierarchyLevels[item.id],
                belowLevel = idToHierarchyLevels[item.belowLevelId]
            )
        }
    }.flatten()
}

internal fun HierarchyLevelFragment.toModel() = ProjectHierarchyLevel.HierarchyLevel(
    id = id!!.toLong(),
    name = name!!,
    issueTypeIds = issueTypeIds.orEmpty()
)

/**
 * Follows the same path and fails the same way as toModel, but produces database records.
 */
internal fun Response<GetProjectSimplifiedHierarchyLevelsRequestQuery.Data>.toDb(projectId: Long) =
    DbProjectHierarchyLevels(
        topLevel = data!!.getHierarchyLevels()?.topLevel?.fragments?.hierarchyLevelFragment?.toDb(),
        hierarchyLevels = data!!.getHierarchyLevels()?.all?.hierarchyLevels?.map { it.fragments.hierarchyLevelFragment }.orEmpty().toDb(projectId)
    )

/**
 * Mirrors the model version, with the same skipping and lookup rules.
 */
internal fun List<HierarchyLevelFragment>.toDb(projectId: Long): List<DbProjectHierarchyLevel> {
    val idToHierarchyLevels = this.associate { it.id to it.toDb() }
    return mapNotNull { item ->
        item.issueTypeIds?.map { issueTypeId ->
            DbProjectHierarchyLevel(
                projectId = projectId,
                issueTypeId = issueTypeId,
                aboveLevel = idToHierarchyLevels[item.aboveLevelId],
                baseLevel = idToHierarchyLevels[item.id],
                belowLevel = idToHierarchyLevels[item.belowLevelId]
            )
        }
    }.flatten()
}

internal fun HierarchyLevelFragment.toDb() = DbProjectHierarchyLevel.DbHierarchyLevel(
    id = id!!.toLong(),
    name = name!!,
    issueTypeIds = issueTypeIds.orEmpty()
)

/**
 * Copies stored records field by field; neighbouring levels are not looked up again.
 */
internal fun DbProjectHierarchyLevels.toModel() =
    ProjectHierarchyLevels(
        topLevel = topLevel?.toModel(),
        hierarchyLevels = hierarchyLevels.map { it.toModel() }
    )

internal fun DbProjectHierarchyLevel.toModel() = ProjectHierarchyLevel(
    issueTypeId = issueTypeId,
    projectId = projectId,
    aboveLevel = aboveLevel?.toModel(),
    baseLevel = baseLevel?.toModel(),
    belowLevel = belowLevel?.toModel()
)

internal fun DbProjectHierarchyLevel.DbHierarchyLevel.toModel() = ProjectHierarchyLevel.HierarchyLevel(
    id = id,
    name = name,
    issueTypeIds = issueTypeIds
)
