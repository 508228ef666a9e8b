/*
 * Models the rows of the roadmap list as a sealed hierarchy. Each subtype passes a fixed view type
 * to the base class, so an adapter can choose a layout per row.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import java.util.Date

sealed class RoadmapLineItem(val viewType: Int) {
    data class IssueLineItem(
        val id: String,
        val key: String,
        val iconUrl: String,
        val statusName: String,
        val statusCategoryKey: String,
        val progressItem: ProgressItem,
        val canRank: Boolean = false,
        val summary: String? = null,
        val startDate: Date? = null,
        val endDate: Date? = null,
        val color: String?
    ) : RoadmapLineItem(VIEW_TYPE_ISSUE)

    /**
     * A singleton row with no data, so every reference to it is equal.
     */
    object IssueCreatedLineItem : RoadmapLineItem(VIEW_TYPE_ISSUE_CREATED)
}
