/*
 * Shows the filter row's models in a RecyclerView. It picks one of four layouts from each model's
 * type, then lets the model bind its own holder. Updates go through ListAdapter with
 * FilterModelDiffUtil, so each submitted list is diffed against the previous one.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterQueryBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterSelectBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewBoardFilterToggleBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewFilterClearAllBinding

class BoardQuickFilterAdapter : ListAdapter<FilterModel, RecyclerView.ViewHolder>(
    FilterModelDiffUtil.wrapDiffUtilItemCallback()
) {

    /**
     * The layout resource id doubles as the view type. Both select models share one layout, and
     * custom quick filter and toggle models share another. Any other FilterModel type throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val filter = getItem(position)) {
            is MultiSelectFilterModel, is SingleSelectFilterModel -> R.layout.view_board_filter_select
            is CustomQuickFilterModel, is ToggleFilterModel -> R.layout.view_board_filter_toggle
            is QueryModel -> R.layout.view_board_inline_filter_query
            is ClearFilterModel -> R.layout.view_filter_clear_all
            else -> throw IllegalArgumentException("unknown model ${filter::class.java.simpleName}")
        }
    }

    /**
     * Maps each view type back to its binding; the select and toggle layouts both produce a
     * FilterViewHolder, just from different bindings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.view_board_inline_filter_query -> {
                val binding = ViewBoardFilterQueryBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )

                QueryViewHolder(binding)
            }
            R.layout.view_filter_clear_all -> {
                val binding = ViewFilterClearAllBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )

                ClearAllViewHolder(binding)
            }
            R.layout.view_board_filter_select -> {
                val binding = ViewBoardFilterSelectBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )

                FilterViewHolder(binding)
            }
            R.layout.view_board_filter_toggle -> {
                val binding = ViewBoardFilterToggleBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )

                FilterViewHolder(binding)
            }
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }
    }


    /**
     * The model at the position binds itself and checks the holder type; ClearFilterModel, for
     * example, requires a ClearAllViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).bind(holder)
    }
}
