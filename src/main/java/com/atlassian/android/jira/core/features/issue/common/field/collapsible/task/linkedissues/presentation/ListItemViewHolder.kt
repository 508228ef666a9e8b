package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.view.ViewGroup

import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

/**
 * Base view holder that binds a [ListItem] to its view
 */
abstract class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called again for recycled holders, so every view state the previous item set must be
     * overwritten.
     */
    abstract fun bind(model: ListItem)

    /**
     * getItemViewType and create must agree, and both use view types of 0 or more.
     */
    interface Factory {
        /**
         * Requesting a [ListItemViewHolder] based on what action is required to be rendered
         */
        fun create(parent: ViewGroup, @IntRange(from = 0) viewType: Int): ListItemViewHolder

        /**
         * Used to get the view type for the item
         */
        @IntRange(from = 0)
        fun getItemViewType(model: ListItem): Int
    }
}
