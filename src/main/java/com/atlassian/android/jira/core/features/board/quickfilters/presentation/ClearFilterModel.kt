/*
 * Row model for the clear-all action: the enabled state is passed in by the controller, and a
 * click asks the view model to clear all filters.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModelInterface

class ClearFilterModel(
    val viewModel: FilterViewModelInterface,
    private val isClearFilterEnabled: Boolean,
) : FilterModel {

    /**
     * Any two clear-all models count as the same item, and their content differs only in the
     * enabled flag, so toggling that flag rebinds the row.
     */
    override fun isModelTheSame(other: FilterModel): Boolean =
        other is ClearFilterModel

    override fun isContentTheSame(other: FilterModel): Boolean =
        other is ClearFilterModel && other.isClearFilterEnabled == this.isClearFilterEnabled

    override fun bind(holder: RecyclerView.ViewHolder) {
        // Throws IllegalArgumentException when bound to any other holder type.
        require(holder is ClearAllViewHolder)
        holder.clearFilter.isEnabled = isClearFilterEnabled

        holder.clearFilter.setOnClickListener {
            viewModel.clearAllFilters()
        }
    }
}
