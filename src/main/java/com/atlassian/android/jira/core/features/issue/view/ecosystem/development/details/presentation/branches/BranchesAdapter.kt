/*
 * Adapter that shows a flat list of repository headers and branches. It picks a view holder for
 * each item type and forwards each holder's taps to the three callbacks given at construction.
 * getItemViewType maps each sealed subtype to a constant, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the item to the holder's bind. When the list changes, items
 * are matched by id and their contents by data-class equality. The file also defines
 * getLozengeStatus, which branch rows use.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.base.databinding.ViewBranchItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Branch
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

class BranchesAdapter(
    private val branchClickListener: (Branch) -> Unit,
    private val repositoryClickListener: (Repository) -> Unit,
    private val createPullRequestClickListener: (createPullRequestUrl: String) -> Unit
) : ListAdapter<BranchLineItem, BranchItemViewHolder>(DiffCallback.wrapDiffUtilItemCallback()) {

    /**
     * Any view type other than the two constants throws, and getItemViewType only returns those
     * two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> BranchViewHolder(
                binding = ViewBranchItemBinding.inflate(parent.getLayoutInflater(), parent, false),
                clickListener = branchClickListener,
                createPullRequestListener = createPullRequestClickListener
            )
            VIEW_TYPE_HEADER_ITEM -> BranchProviderViewHolder(
                binding = ViewDevInfoHeaderBinding.inflate(parent.getLayoutInflater(), parent, false),
                clickListener = repositoryClickListener
            )
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BranchItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new subtype will not compile until it
        // gets a view type.
        return when (getItem(position)) {
            is BranchLineItem.BranchItem -> VIEW_TYPE_ITEM
            is BranchLineItem.BranchHeaderItem -> VIEW_TYPE_HEADER_ITEM
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER_ITEM = 1
    }

    private object DiffCallback : DiffUtil.ItemCallback<BranchLineItem>() {
        /**
         * Identity comes from getId, so a branch whose name or URL changes is treated as one item
         * removed and another added, not as an update.
         */
        override fun areItemsTheSame(oldItem: BranchLineItem, newItem: BranchLineItem): Boolean {
            return oldItem.getId() == newItem.getId()
        }

        override fun areContentsTheSame(lhs: BranchLineItem, rhs: BranchLineItem): Boolean {
            return lhs == rhs
        }
    }
}

// Status of the most recently updated pull request on the branch, or null if there is none.
fun Branch.getLozengeStatus(): String? = pullRequests.maxByOrNull { it.lastUpdated }?.status
