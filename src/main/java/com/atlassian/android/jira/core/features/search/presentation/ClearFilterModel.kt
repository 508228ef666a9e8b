/*
 * Supplies the filter bar's clear-all entry: it tells the list differ when the entry changed, and
 * it binds the enabled flag and the click callback onto a ClearAllViewHolder.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.ClearAllViewHolder

class ClearFilterModel(
    private val isClearFilterEnabled: Boolean,
    private val onClearFilterClick: () -> Unit
) : FilterBarItemModel {

    /**
     * Any two clear models count as the same item, so the bar treats them as one slot.
     */
    override fun isModelTheSame(other: FilterBarItemModel): Boolean = other is ClearFilterModel

    override fun isContentTheSame(other: FilterBarItemModel): Boolean {
        // Only the enabled flag is compared, so a new click lambda alone is not a content change
        // and the holder may keep the older listener.
        return other is ClearFilterModel && other.isClearFilterEnabled == isClearFilterEnabled
    }

    override fun bind(holder: RecyclerView.ViewHolder) {
        // Throws IllegalArgumentException if the adapter passes any other holder type.
        require(holder is ClearAllViewHolder)

        (holder.clearFilter.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = holder.clearFilter.resources.getDimensionPixelSize(R.dimen.key_line_xsmall)
            holder.clearFilter.layoutParams = this
        }

        holder.clearFilter.isEnabled = isClearFilterEnabled
        holder.clearFilter.setOnClickListener { onClearFilterClick() }
    }
}
