/*
 * Shows the filter bar as a list of FilterBarItemModel entries. Each item's class picks a layout
 * id, the layout id picks which view holder to inflate, and the model binds that holder itself.
 * Filter, advanced search and advanced search V2 models share one chip layout, query models get
 * the query layout, and the clear model gets the clear-all layout. List updates are diffed through
 * the models' own same-item and same-content checks.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.jira.feature.issue.filter.bar.models.AdvancedSearchModel
import com.atlassian.jira.feature.issue.filter.bar.models.AdvancedSearchModelV2
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.SearchFilterBarItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewBacklogFilterQueryBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.board.databinding.ViewFilterClearAllBinding
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.ClearAllViewHolder

class FilterBarAdapter : ListAdapter<FilterBarItemModel, RecyclerView.ViewHolder>(SearchFilterBarItemModelDiffUtil.wrapDiffUtilItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids double as view types, so onCreateViewHolder can branch on the same
        // constants; any other model class throws.
        return when (val currentItem: FilterBarItemModel = getItem(position)) {
            is FilterItemModel, is AdvancedSearchModel, is AdvancedSearchModelV2 -> R.layout.search_filter_bar_item
            is QueryFilterItemModel -> R.layout.search_filter_bar_query_item
            is ClearFilterModel -> R.layout.view_filter_clear_all
            else -> throw IllegalArgumentException("unknown model : ${currentItem.javaClass.simpleName}")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.search_filter_bar_item -> {
                val binding = SearchFilterBarItemBinding.inflate(viewGroup.layoutInflater, viewGroup, false)
                TextViewHolder(binding)
            }
            R.layout.search_filter_bar_query_item -> {
                val binding = ViewBacklogFilterQueryBinding.inflate(viewGroup.layoutInflater, viewGroup, false)
                QueryViewHolder(binding)
            }
            R.layout.view_filter_clear_all -> {
                // Inflates with the layout id itself, which here equals the view type, then wraps
                // the inflated view in its generated binding.
                ViewFilterClearAllBinding.bind(viewGroup.layoutInflater.inflate(viewType, viewGroup, false))
                    .let { binding -> ClearAllViewHolder(binding) }
            }
            else -> throw IllegalArgumentException("unknown item view type $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Hands binding to the model, which must receive the holder made for its view type;
        // ClearFilterModel and FilterItemModel throw otherwise.
        getItem(position).bind(viewHolder)
    }
}

/**
 * Holds a filter bar chip; its root is the text view that the chip models bind.
 */
internal class TextViewHolder(binding: SearchFilterBarItemBinding) : RecyclerView.ViewHolder(binding.root)
