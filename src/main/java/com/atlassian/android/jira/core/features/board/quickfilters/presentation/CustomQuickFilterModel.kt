/*
 * Binds one quick filter item as a selectable row and lets the list differ match it against other
 * filter rows by type and content.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView

internal class CustomQuickFilterModel(
    val filter: QuickFilterModel.QuickFilter
) : FilterModel {

    /**
     * Identity is by type alone, so any two CustomQuickFilterModel instances count as the same
     * row, and isContentTheSame decides whether to rebind.
     */
    override fun isModelTheSame(other: FilterModel): Boolean =
        other is CustomQuickFilterModel

    override fun isContentTheSame(other: FilterModel): Boolean =
        other is CustomQuickFilterModel && other.filter == filter

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is FilterViewHolder)

        holder.textView.text = filter.item.name
        holder.itemView.isSelected = filter.toggled
        holder.itemView.setOnClickListener {
            // The callback gets the inverse of the current state, and the row does not change
            // itself, so a new model must arrive to show the new state.
            filter.onClick(filter.item, !filter.toggled)
        }
    }
}
