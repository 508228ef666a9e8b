package com.atlassian.android.jira.core.features.dashboards.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Basic [RecyclerView.ViewHolder]
 *
 * @param view view will be inflated for this item
 */
internal class DashboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The itemView must implement DashboardListItem for this item's type, or bind fails with a
     * ClassCastException.
     */
    fun <I : DashboardItem> bind(item: I) {
        @Suppress("UNCHECKED_CAST")
        (itemView as DashboardListItem<I>).bind(item)
    }
}
