/*
 * Binds a multi-select filter as one row that shows its title and is marked selected while any id
 * is chosen, and hands the items and current selection to its click callback.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView

internal class MultiSelectFilterModel(
    val filter: QuickFilterModel.MultiSelect
) : FilterModel {

    override fun isModelTheSame(other: FilterModel): Boolean =
        other is MultiSelectFilterModel

    override fun isContentTheSame(other: FilterModel): Boolean =
        other is MultiSelectFilterModel && other.filter == filter

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is FilterViewHolder)
        holder.textView.text = filter.title
        holder.textView.isSelected = filter.selectedIds.isNotEmpty()
        holder.itemView.setOnClickListener {
            // The new selection is not made here; the callback receives the full item list and
            // current ids.
            filter.onClick(filter.items, filter.selectedIds)
        }
    }
}
