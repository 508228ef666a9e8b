/*
 * Immutable data classes hold one timeline item's fields, with item type and status nested and the
 * status category nested inside status.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.atlassian.android.jira.agql.graphql.type.RoadmapPaletteColor

/**
 * Only id, key, projectId and itemType are non-null; itemType stays required even though it is
 * deprecated.
 */
data class TimelineItemFragment(
    val id: String,
    val key: String,
    val parentId: String?,
    val summary: String?,
    @Deprecated(message = "No longer supported")
    val startDate: String?,
    @Deprecated(message = "No longer supported")
    val dueDate: String?,
    val color: RoadmapPaletteColor?,
    val projectId: String,
    val sprintIds: List<String>?,
    @Deprecated(message = "No longer supported")
    val itemType: ItemType,
    val status: Status?
) {
    /**
     * Pairs the __typename string with a TimelineItemTypeFragment.
     */
    data class ItemType(
        val __typename: String,
        val timelineItemTypeFragment: TimelineItemTypeFragment
    )

    /**
     * A status can exist without a name or category.
     */
    data class Status(
        val id: String,
        val name: String?,
        val statusCategory: StatusCategory?
    )

    /**
     * Only the category name may be missing.
     */
    data class StatusCategory(
        val id: String,
        val key: String,
        val name: String?
    )
}
