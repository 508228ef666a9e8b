/*
 * Binds a single-select quick filter to a RecyclerView row, highlighting it once an item is chosen
 * and passing clicks on with the items and selection.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView

class SingleSelectFilterModel(val filter: QuickFilterModel.SingleSelect) : FilterModel {

    /**
     * Any two single-select models count as one row, so diffing compares only their content.
     */
    override fun isModelTheSame(other: FilterModel) = other is SingleSelectFilterModel

    override fun isContentTheSame(other: FilterModel) = other is SingleSelectFilterModel && other.filter == filter

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is FilterViewHolder)
        holder.textView.text = filter.title
        holder.textView.isSelected = filter.selectedId != null
        holder.itemView.setOnClickListener { filter.onClick(filter.items, filter.selectedId) }
    }
}
