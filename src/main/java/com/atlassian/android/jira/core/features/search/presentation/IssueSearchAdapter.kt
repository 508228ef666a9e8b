/*
 * Feeds a RecyclerView with issue search rows built from an IssueSearchViewModel.State. submitList
 * turns the state into a flat list (header, then issues, then an optional loading row), and
 * ListAdapter diffs it against the current list. Each row's view type picks which holder
 * onCreateViewHolder inflates, and onBindViewHolder fills it only when item and holder kinds
 * match. The selectedIssue field marks at most one issue row as selected.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.app.R
import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.filter.IssueSearchViewModel
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import kotlin.properties.Delegates
import com.atlassian.android.jira.core.base.R as BaseR

class IssueSearchAdapter(
    private val searchIssueListener: (Issue, View) -> Unit
) : ListAdapter<IssueSearchAdapterItem, IssueSearchItemViewHolder>(Differ.wrapDiffUtilItemCallback()) {

    /**
     * Changing the selected issue rebinds every row, so the old row loses and the new row gains
     * isSelected; setting the same id again does nothing.
     */
    var selectedIssue: Long? by Delegates.observable<Long?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyDataSetChanged()
        }
    }

    /**
     * View types come from each item's itemViewType and must be one of the three private
     * constants; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueSearchItemViewHolder = when (viewType) {
        HEADER_ITEM_VIEW -> {
            val view = parent.getLayoutInflater().inflate(R.layout.view_search_issue_header, parent, false) as AppCompatTextView
            IssueSearchItemViewHolder.SearchHeaderViewHolder(view)
        }
        NEXT_PAGE_LOADING_ITEM_VIEW -> {
            val view = parent.getLayoutInflater().inflate(R.layout.view_search_loading_item, parent, false)
            IssueSearchItemViewHolder.NextPageViewHolder(view)
        }
        ISSUE_ITEM_VIEW -> {
            IssueSearchItemViewHolder.IssueViewHolder(IssueSearchIssueItemView(parent.context))
        }
        else -> throw IllegalArgumentException("Unsupported view type $viewType")
    }

    /**
     * Binds a data item to a ViewHolder based on item's view type defined in [getItemViewType]
     */
    override fun onBindViewHolder(holder: IssueSearchItemViewHolder, position: Int) {
        val item = getItem(position)
        // An item paired with a holder of another kind matches no branch and leaves the view
        // unbound.
        when {
            item is IssueSearchAdapterItem.Header.RecentlyViewedHeader && holder is IssueSearchItemViewHolder.SearchHeaderViewHolder -> holder.view.setText(BaseR.string.search_recently_viewed)
            item is IssueSearchAdapterItem.Header.SearchResultsHeader && holder is IssueSearchItemViewHolder.SearchHeaderViewHolder ->
                holder.view.text = holder.view.resources.getQuantityString(BaseR.plurals.issues_search_results, item.searchTotalCount, item.searchTotalCount)
            item is IssueSearchAdapterItem.IssueItem && holder is IssueSearchItemViewHolder.IssueViewHolder -> {
                holder.view.bind(item.issue)
                // The listener is reassigned on every bind because recycled views may have held
                // another row.
                holder.view.clickListener = searchIssueListener
                holder.itemView.isSelected = item.issue.id == selectedIssue
            }
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    /**
     * Generates headers, search results, loading item (if applicable) based on results from [IssueSearchViewModel.State]
     */
    fun submitList(state: IssueSearchViewModel.State) {
        val adapterItems = mutableListOf<IssueSearchAdapterItem>()

        if (state.searchResults.isNotEmpty()) {
            if (state.isRecentlyViewedIssues) {
                adapterItems.add(IssueSearchAdapterItem.Header.RecentlyViewedHeader)
            } else {
                adapterItems.add(IssueSearchAdapterItem.Header.SearchResultsHeader(state.searchResultsTotalCount))
            }

            adapterItems.addAll(state.searchResults.map(IssueSearchAdapterItem::IssueItem))

            if (state.hasMoreIssues) {
                adapterItems.add(IssueSearchAdapterItem.NextPageLoadingItem)
            }
        }

        // Calls ListAdapter's own submitList(List), which diffs against the current rows.
        submitList(adapterItems)
    }
}

/**
 * The three values must stay distinct, because onCreateViewHolder chooses the holder by them.
 */
private const val HEADER_ITEM_VIEW = 0
private const val NEXT_PAGE_LOADING_ITEM_VIEW = 1
private const val ISSUE_ITEM_VIEW = 2
