/*
 * Renders a mixed list of section headers and filter rows in a RecyclerView, letting DiffUtil
 * update only the items that changed. getItemViewType takes each item's own viewType.
 * onCreateViewHolder builds a header view for type 1 and a filter row for anything else, wiring
 * row and favourite-icon clicks to the listener. onBindViewHolder then casts the holder to match
 * the item's variant and fills it; binding a header also tells the listener which section was
 * shown.
 */
package com.atlassian.android.jira.core.features.filter.list

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView
import com.atlassian.android.jira.core.features.filter.presentation.FilterItemView
import com.atlassian.android.jira.core.features.filter.FilterUtils
import com.atlassian.jira.feature.issue.filter.domain.FilterListScreenTracker.FilterSource
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import javax.inject.Inject

class FiltersAdapter @Inject constructor(
    private val resources: Resources,
    private val listener: FilterActionListener,
    private val filterUtils: FilterUtils
) : ListAdapter<FilterListItem, FiltersAdapter.FilterItemViewHolder>(wrapDiffUtilItemCallback(Differ)) {

    /**
     * The view type comes from the item, so the branch in onCreateViewHolder only works if header
     * items report 1 and filter items some other value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersAdapter.FilterItemViewHolder {
        return when (viewType) {
            // 1 is the header view type
            1 -> FilterItemViewHolder.HeaderViewHolder(FilterHeaderView(parent.context))
            else -> FilterItemViewHolder.FilterViewHolder(FilterItemView(parent.context).apply {
                // Click handlers are attached once, when the view is created rather than on each
                // bind, so recycled rows keep forwarding to the same listener.
                clickListener = { filter ->
                    listener.onFilterClicked(filter)
                }

                favouriteIconClickListener = { filterState ->
                    listener.onFavouriteIconClicked(filterState)
                }
            })
        }
    }

    override fun onBindViewHolder(holder: FiltersAdapter.FilterItemViewHolder, position: Int) {
        // Each cast relies on the item's viewType having produced the matching holder type;
        // otherwise it fails with ClassCastException.
        return when (val item = getItem(position)) {
            is FilterListItem.FavouriteFilterHeader -> {
                // This runs on every bind, including rebinds after scrolling, not just the first
                // time the header appears.
                listener.onFilterHeadingBound(FilterSource.FAVOURITES)
                (holder as FilterItemViewHolder.HeaderViewHolder).bind(resources.getString(R.string.favourite_filters_header))
            }
            is FilterListItem.OtherFilterHeader -> {
                listener.onFilterHeadingBound(FilterSource.OTHERS)
                (holder as FilterItemViewHolder.HeaderViewHolder).bind(resources.getString(R.string.other_filters_header))
            }
            is FilterListItem.RecentFilterHeader -> {
                listener.onFilterHeadingBound(FilterSource.RECENTS)
                (holder as FilterItemViewHolder.HeaderViewHolder).bind(resources.getString(R.string.recent_filters_header))
            }
            is FilterListItem.FilterItem -> {
                (holder as FilterItemViewHolder.FilterViewHolder).bind(filterUtils, item)
            }
        }
    }

    private object Differ : DiffUtil.ItemCallback<FilterListItem>() {
        /**
         * Matching on id lets an item whose id is unchanged be updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: FilterListItem,
            newItem: FilterListItem
        ): Boolean = oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: FilterListItem, newItem: FilterListItem) = oldItem == newItem
    }

    /**
     * Each holder subtype forwards bind data straight to its custom view and keeps no state of its
     * own.
     */
    abstract class FilterItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class FilterViewHolder(val view: FilterItemView) : FiltersAdapter.FilterItemViewHolder(view) {
            fun bind(filterUtils: FilterUtils, item: FilterListItem.FilterItem) {
                view.bind(filterUtils, item.filter, item.isFavourite)
            }
        }

        class HeaderViewHolder(val view: FilterHeaderView) : FiltersAdapter.FilterItemViewHolder(view) {
            fun bind(text: String) {
                view.setText(text)
            }
        }
    }

}
