/*
 * Renders the home screen as one RecyclerView list of mixed rows, each described by a
 * HomeLineItem. getItemViewType maps each item's subtype to an integer constant,
 * onCreateViewHolder turns that constant into a holder over the matching inflated binding, and
 * onBindViewHolder hands the item back to that holder. Clicks reach the caller through the three
 * constructor lambdas, which are given only to the quick access, recent issues and try search
 * holders. New lists arrive through ListAdapter's submitList and are diffed against the current
 * list with DiffCallback.
 */
package com.atlassian.android.jira.core.features.home.presentation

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
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.home.domain.Item
import com.atlassian.android.jira.core.features.home.domain.RecentIssues

/**
 * Apart from the list ListAdapter keeps, the only state held here is the three callbacks, so the
 * same adapter can be reused across list updates.
 */
internal class HomeListAdapter(
    private val onQuickAccessSelected: (jiraItem: Item) -> Unit,
    private val onRecentIssuesItemSelected: (jiraItem: RecentIssues) -> Unit,
    private val onTrySearchSelected: () -> Unit
) : ListAdapter<HomeLineItem, HomeViewHolder<ViewBinding>>(wrapDiffUtilItemCallback(DiffCallback)) {

    /**
     * Every row kind needs a branch here that agrees with getItemViewType; an unknown viewType
     * throws IllegalArgumentException instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder<ViewBinding> {
        // Each holder is typed on its own binding class, so each result is cast up to
        // HomeViewHolder<ViewBinding> to fit the adapter's single holder type.
        @Suppress("UNCHECKED_CAST")
        return when (viewType) {
            VIEW_TYPE_QUICK_ACCESS -> {
                val context = parent.context
                val isTablet = context.resources.getBoolean(R.bool.is_tablet)
                // The dual-screen check runs only on tablets because of the short-circuit, so on
                // phones it is always false.
                val isDualScreenAvailable = isTablet &&
                    context.packageManager.isDualScreenDevice()

                // Only a tablet that is not dual-screen gets the card layout; for example,
                // is_tablet true with a dual screen gives QuickAccessViewHolder, the same as a
                // phone.
                if (isTablet && !isDualScreenAvailable) {
                    QuickAccessTabletViewHolder(
                        ViewHomeQuickAccessCardItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ),
                        onQuickAccessSelected
                    ) as HomeViewHolder<ViewBinding>
                } else {
                    QuickAccessViewHolder(
                        ViewHomeQuickAccessItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ),
                        onQuickAccessSelected
                    ) as HomeViewHolder<ViewBinding>
                }
            }
            VIEW_TYPE_RECENT_ISSUES -> {
                RecentIssuesViewHolder(
                    ViewHomeRecentIssuesItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onRecentIssuesItemSelected
                ) as HomeViewHolder<ViewBinding>
            }
            VIEW_TYPE_RECENT_ISSUES_SUB_HEADER -> {
                RecentIssuesSectionsViewHolder(
                    ViewHomeRecentIssuesSubheaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) as HomeViewHolder<ViewBinding>
            }
            VIEW_TYPE_HEADER -> {
                HeaderViewHolder(
                    ViewHomeHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) as HomeViewHolder<ViewBinding>
            }
            VIEW_TYPE_EMPTY_STATE -> {
                EmptyStateViewHolder(
                    ViewHomeEmptyStateItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) as HomeViewHolder<ViewBinding>
            }
            VIEW_TYPE_NEXT_PAGE_LOADING -> {
                NextPageLoadingItemViewHolder(
                    ViewHomePageLoadingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ) as HomeViewHolder<ViewBinding>
            }
            VIEW_TYPE_TRY_SEARCH -> {
                TrySearchViewHolder(
                    ViewHomeTrySearchItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onTrySearchSelected
                ) as HomeViewHolder<ViewBinding>
            }
            else -> throw IllegalArgumentException("unsupported view type: $viewType")
        }
    }

    /**
     * The holder picks its data out of the HomeLineItem itself; the type match made in
     * getItemViewType is what makes the item fit the holder.
     */
    override fun onBindViewHolder(holder: HomeViewHolder<ViewBinding>, position: Int) =
        holder.bind(getItem(position))

    /**
     * The when has no else branch, so the compiler requires a branch for every HomeLineItem
     * subtype; a new subtype also needs a constant and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is HomeLineItem.QuickAccessItem -> VIEW_TYPE_QUICK_ACCESS
        is HomeLineItem.RecentIssuesItem -> VIEW_TYPE_RECENT_ISSUES
        is HomeLineItem.RecentIssuesHeaderItem -> VIEW_TYPE_RECENT_ISSUES_SUB_HEADER
        is HomeLineItem.Header -> VIEW_TYPE_HEADER
        is HomeLineItem.NextPageLoadingItem -> VIEW_TYPE_NEXT_PAGE_LOADING
        is HomeLineItem.HomeEmptyStateItem -> VIEW_TYPE_EMPTY_STATE
        is HomeLineItem.TrySearchItem -> VIEW_TYPE_TRY_SEARCH
    }

    /**
     * DiffUtil first pairs rows by identity, then asks whether a paired row needs rebinding.
     */
    private object DiffCallback : DiffUtil.ItemCallback<HomeLineItem>() {
        /**
         * Rows with the same id count as the same row even across subtypes, so ids must be unique
         * within one list.
         */
        override fun areItemsTheSame(oldItem: HomeLineItem, newItem: HomeLineItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Equality on the sealed base type triggers a lint warning, which is suppressed here.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: HomeLineItem, rhs: HomeLineItem): Boolean =
            when {
                // For quick access and recent issue rows only the wrapped domain value is
                // compared, so other fields of those rows do not cause a rebind.
                lhs is HomeLineItem.QuickAccessItem && rhs is HomeLineItem.QuickAccessItem -> {
                    lhs.quickAccessItem == rhs.quickAccessItem
                }
                lhs is HomeLineItem.RecentIssuesItem && rhs is HomeLineItem.RecentIssuesItem -> {
                    lhs.recentIssues == rhs.recentIssues
                }
                else -> lhs == rhs
            }
    }

    /**
     * Each row kind needs its own value, because RecyclerView pools and reuses holders by view
     * type.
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
