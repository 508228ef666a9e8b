/*
 * Binds an on/off quick filter to a RecyclerView row, marking the whole row selected while
 * toggled.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView

class ToggleFilterModel(val filter: QuickFilterModel.Toggeable) : FilterModel {

    override fun isModelTheSame(other: FilterModel) = other is ToggleFilterModel

    override fun isContentTheSame(other: FilterModel) = other is ToggleFilterModel && other.filter == filter

    override fun bind(holder: RecyclerView.ViewHolder) {
        require(holder is FilterViewHolder)
        holder.textView.text = filter.title
        holder.itemView.isSelected = filter.toggled
        holder.itemView.setOnClickListener {
            // Passes the inverse of the state this model holds, e.g. true when the row shows off.
            filter.onClick(!filter.toggled)
        }
    }
}
