/*
 * Shows the home tab's rows in a RecyclerView by mapping each HomeLineItem subtype to an integer
 * view type and a matching view holder. getItemViewType picks the constant, onCreateViewHolder
 * inflates that row's layout and wraps it in its holder, and onBindViewHolder hands the item at
 * the position to the holder's bind. New lists go through ListAdapter, which diffs them against
 * the current list with DiffCallback wrapped by wrapDiffUtilItemCallback. The three constructor
 * callbacks are handed only to the quick-access, recent-issue and try-search holders; the other
 * rows get none.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeEmptyStateItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeHeaderItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomePageLoadingItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessCardItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeQuickAccessItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesSubheaderBinding
import com.atlassian.android.jira.core.app.databinding.ViewHomeTrySearchItemBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.presentation.isTabletModeEnabled
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.home.tab.domain.Item
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues

/**
 * Each callback is stored and passed to every holder of its row type as that holder is created, so
 * one adapter instance serves all rows.
 */
class HomeListAdapter(
    private val onQuickAccessSelected: (Item) -> Unit,
    private val onRecentIssuesItemSelected: (RecentIssues) -> Unit,
    private val onTrySearchSelected: () -> Unit,
) : ListAdapter<HomeLineItem, HomeViewHolder<ViewBinding>>(wrapDiffUtilItemCallback(DiffCallback)) {

    /**
     * The when has no else, so a new HomeLineItem subtype needs a branch here, a new constant and
     * a case in onCreateViewHolder, where an unknown view type throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HomeLineItem.QuickAccessItem -> VIEW_TYPE_QUICK_ACCESS
        is HomeLineItem.RecentIssuesItem -> VIEW_TYPE_RECENT_ISSUES
        is HomeLineItem.Header -> VIEW_TYPE_HEADER
        is HomeLineItem.HomeEmptyStateItem -> VIEW_TYPE_EMPTY_STATE
        is HomeLineItem.NextPageLoadingItem -> VIEW_TYPE_NEXT_PAGE_LOADING
        is HomeLineItem.RecentIssuesHeaderItem -> VIEW_TYPE_RECENT_ISSUES_SUB_HEADER
        is HomeLineItem.TrySearchItem -> VIEW_TYPE_TRY_SEARCH
    }

    /**
     * Each branch builds a holder with its own binding type, and the whole when is cast to
     * HomeViewHolder<ViewBinding> so the adapter works with a single holder type; that generic
     * cast is what the unchecked warning covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_QUICK_ACCESS -> with(parent.context) {
            // The tablet layout needs both the is_tablet resource and tablet mode being enabled;
            // either one false means the phone row.
            val isTablet =
                resources.getBoolean(R.bool.is_tablet) && isTabletModeEnabled()
            val isFoldDevice = isTablet && packageManager.isDualScreenDevice()

            // Dual-screen tablets fall back to the phone row: for example, is_tablet true, tablet
            // mode on and a dual-screen device gives QuickAccessViewHolder, while the same tablet
            // without dual screen gives QuickAccessTabletViewHolder.
            val binding = if (isTablet && !isFoldDevice) {
                ViewHomeQuickAccessCardItemBinding.inflate(LayoutInflater.from(this), parent, false)
                    .let { QuickAccessTabletViewHolder(it, onQuickAccessSelected) }
            } else {
                ViewHomeQuickAccessItemBinding.inflate(LayoutInflater.from(this), parent, false)
                    .let { QuickAccessViewHolder(it, onQuickAccessSelected) }
            }

            binding
        }
        VIEW_TYPE_RECENT_ISSUES -> ViewHomeRecentIssuesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { RecentIssuesViewHolder(it, onRecentIssuesItemSelected) }

        VIEW_TYPE_HEADER -> ViewHomeHeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let{ HeaderViewHolder(it) }

        VIEW_TYPE_EMPTY_STATE -> ViewHomeEmptyStateItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { EmptyStateViewHolder(it) }

        VIEW_TYPE_RECENT_ISSUES_SUB_HEADER -> ViewHomeRecentIssuesSubheaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { RecentIssuesSectionsViewHolder(it) }

        VIEW_TYPE_NEXT_PAGE_LOADING -> ViewHomePageLoadingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { NextPageLoadingItemViewHolder(it) }

        VIEW_TYPE_TRY_SEARCH -> ViewHomeTrySearchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { TrySearchViewHolder(it, onTrySearchSelected) }

        else -> throw IllegalArgumentException("unsupported view type: $viewType")
    } as HomeViewHolder<ViewBinding>

    /**
     * The holder decides how to show the item; the adapter only picks the item by position.
     */
    override fun onBindViewHolder(holder: HomeViewHolder<ViewBinding>, position: Int) =
        holder.bind(getItem(position))

    /**
     * Rows whose ids match are treated as the same row, so DiffUtil can move or update them in
     * place instead of removing and re-inserting them.
     */
    private object DiffCallback : DiffUtil.ItemCallback<HomeLineItem>() {
        override fun areItemsTheSame(oldItem: HomeLineItem, newItem: HomeLineItem): Boolean =
            oldItem.id == newItem.id

        // Quick-access rows count as unchanged while the wrapped item's id matches, and
        // recent-issue rows while they are equal. Every other pair, including rows of
        // different types, falls back to equals.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: HomeLineItem, rhs: HomeLineItem): Boolean =
            when {
                // For example, two quick-access rows whose wrapped items share an id but differ in
                // other fields report no content change here.
                lhs is HomeLineItem.QuickAccessItem && rhs is HomeLineItem.QuickAccessItem -> lhs.quickAccessItem.id == rhs.quickAccessItem.id
                lhs is HomeLineItem.RecentIssuesItem && rhs is HomeLineItem.RecentIssuesItem -> lhs == rhs
                else -> lhs == rhs
            }
    }

    /**
     * These values only link getItemViewType to onCreateViewHolder, so they must stay distinct;
     * their numbers carry no other meaning.
     */
    companion object {
        const val VIEW_TYPE_QUICK_ACCESS = 0
        const val VIEW_TYPE_RECENT_ISSUES = 1
        const val VIEW_TYPE_HEADER = 2
        const val VIEW_TYPE_EMPTY_STATE = 3
        const val VIEW_TYPE_RECENT_ISSUES_SUB_HEADER = 4
        const val VIEW_TYPE_NEXT_PAGE_LOADING = 5
        const val VIEW_TYPE_TRY_SEARCH = 6
    }
}
