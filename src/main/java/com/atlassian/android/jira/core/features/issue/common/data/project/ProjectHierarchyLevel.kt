/*
 * Holds one issue type's place in a project's hierarchy, with optional levels above it, at it and
 * below it.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

data class ProjectHierarchyLevel(
    val projectId: Long,
    val issueTypeId: Long,
    val aboveLevel: HierarchyLevel? = null,
    val baseLevel: HierarchyLevel? = null,
    val belowLevel: HierarchyLevel? = null
) {

    data class HierarchyLevel(
        val id: Long,
        val name: String,
        val issueTypeIds: List<Long> = emptyList()
    )
}
