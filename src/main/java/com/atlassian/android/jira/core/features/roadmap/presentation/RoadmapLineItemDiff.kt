/*
 * Tells RecyclerView's DiffUtil how to match roadmap rows between list updates, and when a matched
 * row needs rebinding.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import androidx.recyclerview.widget.DiffUtil
import com.atlassian.android.jira.core.features.roadmap.presentation.RoadmapLineItem.IssueLineItem

internal object RoadmapLineItemDiff : DiffUtil.ItemCallback<RoadmapLineItem>() {

    override fun areItemsTheSame(lhs: RoadmapLineItem, rhs: RoadmapLineItem): Boolean {
        return if (lhs.viewType != lhs.viewType) {
            false
        } else if (lhs is IssueLineItem && rhs is IssueLineItem) {
            lhs.id == rhs.id
        } else {
            lhs == rhs
        }
    }

    override fun areContentsTheSame(lhs: RoadmapLineItem, rhs: RoadmapLineItem): Boolean = lhs == rhs
}
