/*
 * Binds chart line items to a RecyclerView with one card view per item kind. getItemViewType maps
 * each item subtype to a constant, and onCreateViewHolder builds the matching card.
 * onBindViewHolder applies the shared chartHeight and passes the item to the card. Diffing matches
 * rows by id and compares their contents by equality.
 */
package com.atlassian.android.jira.core.features.reports.charts.presentation

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.reports.charts.presentation.burndown.BurndownChartCardView
import com.atlassian.android.jira.core.features.reports.charts.presentation.cfd.CfdChartCardView
import com.atlassian.android.jira.core.features.reports.charts.presentation.velocity.VelocityChartCardView
import kotlin.properties.Delegates

class ChartsAdapter : ListAdapter<ChartsLineItem, ChartsAdapter.LineItemViewHolder>(DiffCallback.wrapDiffUtilItemCallback()) {

    /**
     * The height starts as WRAP_CONTENT, and assigning the current value again triggers no rebind.
     */
    var chartHeight by Delegates.observable(ViewGroup.LayoutParams.WRAP_CONTENT) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Height is only applied during binding, so every row must be rebound before a new
            // value shows.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        // If the view has no layout params yet, the height is skipped but the item is still bound.
        holder.itemView.layoutParams?.height = chartHeight
        holder.bind(getItem(position))
    }

    /**
     * This must cover every value getItemViewType returns, because any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder = when (viewType) {
        VIEW_TYPE_BURN_DOWN_CHART -> LineItemViewHolder(BurndownChartCardView(parent.context))
        VIEW_TYPE_VELOCITY_CHART -> LineItemViewHolder(VelocityChartCardView(parent.context))
        VIEW_TYPE_CFD_CHART -> LineItemViewHolder(CfdChartCardView(parent.context))
        VIEW_TYPE_WANT_MORE -> LineItemViewHolder(WantMoreCardView(parent.context))
        else -> throw IllegalArgumentException("unsupported item view type: $viewType")
    }

    /**
     * This when has no else branch, so adding an item subtype fails to compile until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChartsLineItem.VelocityChartItem -> VIEW_TYPE_VELOCITY_CHART
            is ChartsLineItem.BurndownChartItem -> VIEW_TYPE_BURN_DOWN_CHART
            is ChartsLineItem.CfdChartItem -> VIEW_TYPE_CFD_CHART
            is ChartsLineItem.WantMoreItem -> VIEW_TYPE_WANT_MORE
        }
    }

    class LineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The unchecked cast fails at runtime if the item view does not implement ChartsListItem.
         */
        @Suppress("UNCHECKED_CAST")
        fun <M : ChartsLineItem> bind(lineItem: M) {
            (itemView as ChartsListItem<M>).bind(lineItem)
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ChartsLineItem>() {
        /**
         * A changed item that keeps its id is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(lhs: ChartsLineItem, rhs: ChartsLineItem): Boolean = lhs.id == rhs.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: ChartsLineItem, rhs: ChartsLineItem): Boolean = lhs == rhs
    }
}
