/*
 * Renders the dashboard list in a RecyclerView. Each DashboardItem is mapped to an integer view
 * type, and the view type picks an IssueTableView or a FeedbackView. Binding is forwarded through
 * DashboardViewHolder to that view. The three listeners are passed unchanged to every issue table
 * view, and DiffCallback decides which rows ListAdapter keeps, moves or rebinds when a new list is
 * submitted.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.Parameters

// Predefined view types for dashboard items
private const val VIEW_TYPE_ASSIGNED_TO_ME = 0
private const val VIEW_TYPE_IN_PROGRESS = 1
private const val VIEW_TYPE_WATCHED = 2
private const val VIEW_TYPE_VOTED = 3
/**
 * Used only for the Feedback item; the four earlier values all produce an IssueTableView.
 */
private const val VIEW_TYPE_LEARN_MORE = 4

internal class DashboardAdapter(
    private val refreshListener: ((Gadget) -> Unit)?,
    private val issueClickListener: (Long) -> Unit,
    private val viewMoreListener: (Gadget) -> Unit
) : ListAdapter<DashboardItem, DashboardViewHolder>(DiffCallback.wrapDiffUtilItemCallback()) {

    /**
     * Provides [ViewHolder] for each item view type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DashboardViewHolder(
        when (viewType) {
            // The four table kinds share one view class, but separate ids keep each gadget kind in
            // its own RecyclerView recycling pool.
            VIEW_TYPE_ASSIGNED_TO_ME, VIEW_TYPE_IN_PROGRESS, VIEW_TYPE_WATCHED, VIEW_TYPE_VOTED ->
                IssueTableView(refreshListener, issueClickListener, viewMoreListener, parent.context)
            VIEW_TYPE_LEARN_MORE ->
                FeedbackView(parent.context)
            else -> throw IllegalArgumentException("dashboard unsupported view type $viewType")
        }
    )

    /**
     * The holder casts its view to DashboardListItem, so the item at this position must match the
     * view built for its view type.
     */
    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A table whose parameters are not one of the four listed kinds yields -1, which
     * onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is DashboardItem.Feedback -> VIEW_TYPE_LEARN_MORE
            is DashboardItem.IssueTable -> when (item.gadget.parameters) {
                is Parameters.AssignedToMe -> VIEW_TYPE_ASSIGNED_TO_ME
                is Parameters.InProgress -> VIEW_TYPE_IN_PROGRESS
                is Parameters.Watched -> VIEW_TYPE_WATCHED
                is Parameters.Voted -> VIEW_TYPE_VOTED
                else -> -1
            }
        }

    private object DiffCallback : DiffUtil.ItemCallback<DashboardItem>() {
        override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean =
            when {
                // Feedback is a singleton object, so any two Feedback items compare equal here.
                oldItem is DashboardItem.Feedback && newItem is DashboardItem.Feedback ->
                    oldItem == newItem
                // Tables match on their gadget's id, so an item keeps its identity while its issue
                // table loads.
                oldItem is DashboardItem.IssueTable && newItem is DashboardItem.IssueTable ->
                    oldItem.id == newItem.id
                else -> false
            }

        override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean =
            when {
                oldItem is DashboardItem.Feedback && newItem is DashboardItem.Feedback ->
                    oldItem == newItem
                // Data-class equality compares both the gadget and the issue table, so a table
                // that finishes loading for an existing row counts as changed content and triggers
                // a rebind.
                oldItem is DashboardItem.IssueTable && newItem is DashboardItem.IssueTable ->
                    oldItem == newItem
                else -> false
            }
    }
}
