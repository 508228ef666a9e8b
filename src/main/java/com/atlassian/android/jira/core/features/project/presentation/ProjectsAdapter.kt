/*
 * Feeds a list of ProjectsLineItem to a RecyclerView, mapping header items, the next-page loading
 * item and all other items to three view types and creating the matching view for each. setData
 * replaces the list, doing a full refresh when the previous list was empty and a DiffUtil diff
 * otherwise. LineItemViewHolder casts its view to ProjectsListItem so each view binds its own item
 * type, which holds only while getItemViewType and onCreateViewHolder agree.
 */
package com.atlassian.android.jira.core.features.project.presentation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.presentation.SimpleDiffCallback
import com.atlassian.android.jira.core.features.config.JsdRebrandConfig
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.HeaderItem.AllProjectsHeaderItem
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.HeaderItem.FavouriteHeaderItem
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.HeaderItem.RecentHeaderItem
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.HeaderItem.SearchHeaderItem
import com.atlassian.android.jira.core.features.project.presentation.ProjectsLineItem.NextPageLoadingItem

class ProjectsAdapter(
    private val jsdRebrandConfig: JsdRebrandConfig
) : RecyclerView.Adapter<ProjectsAdapter.LineItemViewHolder>() {

    /**
     * Replaced as a whole by setData, and never changed in place.
     */
    private var lineItems: List<ProjectsLineItem> = emptyList()

    override fun getItemCount() = lineItems.size
    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) =
        holder.bind(lineItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder =
        LineItemViewHolder(
            when (viewType) {
                VIEW_TYPE_HEADER -> ProjectHeaderItemView(parent.context)
                VIEW_TYPE_PROJECT -> ProjectItemView(parent.context, jsdRebrandConfig)
                VIEW_TYPE_LOADING_PROJECT -> ProjectLoadMoreItemView(parent.context)
                else -> throw IllegalArgumentException("unsupported item view type: $viewType")
            }
        )

    /**
     * Any item that is not one of the four headers or the loading item, including user and
     * all-projects items, becomes a project row.
     */
    override fun getItemViewType(position: Int) =
        when (lineItems[position]) {
            is RecentHeaderItem, is SearchHeaderItem,
            is FavouriteHeaderItem, is AllProjectsHeaderItem -> VIEW_TYPE_HEADER
            is NextPageLoadingItem -> VIEW_TYPE_LOADING_PROJECT
            else -> VIEW_TYPE_PROJECT
        }

    fun setData(data: List<ProjectsLineItem>) {
        val oldData = lineItems
        lineItems = data

        // With no old rows there is nothing to diff, so everything is refreshed at once.
        if (oldData.isEmpty()) {
            notifyDataSetChanged()
        } else {
            // The diff is computed on the calling thread before updates are dispatched.
            DiffUtil.calculateDiff(DiffCallback(oldData, lineItems)).dispatchUpdatesTo(this)
        }
    }

    class LineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast is unchecked because the view type already pairs each item with a view of the
         * matching type.
         */
        @Suppress("UNCHECKED_CAST")
        fun <M : ProjectsLineItem> bind(lineItem: M) =
            (itemView as ProjectsListItem<M>).bind(lineItem)
    }

    private class DiffCallback(
        oldItems: List<ProjectsLineItem>,
        newItems: List<ProjectsLineItem>
    ) : SimpleDiffCallback<ProjectsLineItem>(oldItems, newItems) {

        /**
         * Rows with equal ids count as the same row, so they can be moved or kept instead of
         * removed and re-added.
         */
        override fun areItemsTheSame(lhs: ProjectsLineItem, rhs: ProjectsLineItem) = lhs.id == rhs.id

        /**
         * Uses equals, so whether a kept row is rebound depends on how ProjectsLineItem defines
         * equality.
         */
        override fun areContentsTheSame(lhs: ProjectsLineItem, rhs: ProjectsLineItem) = lhs == rhs
    }
}
