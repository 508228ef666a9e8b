/*
 * Stored hierarchy around one project and issue type: optional above, base and below levels, each
 * listing its issue type ids, which default to empty.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbProjectHierarchyLevel(
    val projectId: Long,
    val issueTypeId: Long,
    val aboveLevel: DbHierarchyLevel? = null,
    val baseLevel: DbHierarchyLevel? = null,
    val belowLevel: DbHierarchyLevel? = null,
) {
    data class DbHierarchyLevel(val id: Long, val name: String, val issueTypeIds: List<Long> = emptyList())
}
