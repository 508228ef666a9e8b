package com.atlassian.android.jira.core.features.dashboards.presentation

/**
 * An item in the dash board list.
 *
 * LineItem is the type of dashboard item
 */
internal interface DashboardListItem<LineItem : DashboardItem> {
    /**
     * Item views implement this, and DashboardViewHolder casts its itemView to it.
     */
    fun bind(lineItem: LineItem)
}
