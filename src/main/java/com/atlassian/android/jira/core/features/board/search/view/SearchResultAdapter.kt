/*
 * Shows a mixed list of board items and section headers in a RecyclerView, with ListAdapter
 * diffing each update. getItemViewType maps each item's type to a layout resource id.
 * onCreateViewHolder inflates the binding for that id and picks the holder, and onBindViewHolder
 * passes the item to that holder's bind.
 */
package com.atlassian.android.jira.core.features.board.search.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.databinding.ViewSearchHeaderBinding
import com.atlassian.android.jira.core.features.board.databinding.ViewSearchResultBinding

class SearchResultAdapter(
    private val onSearchResultSelected: (BoardItem) -> Unit
) : ListAdapter<AdapterItem, AdapterItemViewHolder>(AdapterItem.wrapDiffUtilItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterItemViewHolder {
        // The view type is the layout id returned by getItemViewType, so both when blocks must
        // list the same layouts. Only board-item holders get the selection callback; headers get
        // none.
        return when (viewType) {
            R.layout.view_search_result -> {
                val binding = ViewSearchResultBinding.inflate(parent.layoutInflater, parent, false)
                BoardItemViewHolder(binding, onSearchResultSelected)
            }
            R.layout.view_search_header -> {
                val binding = ViewSearchHeaderBinding.inflate(parent.layoutInflater, parent, false)
                HeaderItemViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("unknown item view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: AdapterItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The when has no else branch and covers every AdapterItem subtype, so adding a new subtype
     * stops compilation here until it is given a layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BoardItem -> R.layout.view_search_result
        is HeaderItem -> R.layout.view_search_header
    }
}
