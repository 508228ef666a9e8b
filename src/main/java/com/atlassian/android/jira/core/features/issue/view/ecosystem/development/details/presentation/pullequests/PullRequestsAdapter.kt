/*
 * Adapts a list of PullRequestLineItem rows to a RecyclerView, picking a holder by row kind.
 * getItemViewType maps each item to one of two view type constants, onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder delegates to the holder's bind. List
 * updates go through ListAdapter's diffing, keyed by item id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.base.databinding.ViewPullRequestHeaderBinding
import com.atlassian.android.jira.core.base.databinding.ViewPullRequestItemBinding
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

class PullRequestsAdapter(
    private val pullRequestClickListener: (PullRequestLineItem.PullRequestItem) -> Unit
) :
    ListAdapter<PullRequestLineItem,
        PullRequestItemViewHolder>(
        wrapDiffUtilItemCallback(DiffCallback)
    ) {

    companion object {
        /**
         * The fragment also uses this constant to restrict its item decoration to pull request
         * rows.
         */
        const val VIEW_TYPE_PULL_REQUEST_ITEM = 0
        const val VIEW_TYPE_INSTANCE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PullRequestItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_PULL_REQUEST_ITEM -> {
                val binding = ViewPullRequestItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                PullRequestViewHolder(binding, pullRequestClickListener)
            }
            VIEW_TYPE_INSTANCE_ITEM -> {
                val binding = ViewPullRequestHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
                InstanceViewHolder(binding)
            }
            else -> {
                // Cannot be reached while getItemViewType returns only the two constants above.
                throw IllegalArgumentException("Unsupported view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: PullRequestItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new row kind fails to compile until
        // it is given a view type here.
        return when (getItem(position)) {
            is PullRequestLineItem.PullRequestItem -> VIEW_TYPE_PULL_REQUEST_ITEM
            is PullRequestLineItem.InstanceItem -> VIEW_TYPE_INSTANCE_ITEM
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<PullRequestLineItem>() {

        override fun areItemsTheSame(oldItem: PullRequestLineItem, newItem: PullRequestLineItem): Boolean {
            // Rows match by id alone, so two instance headers with the same title are treated as
            // one row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(lhs: PullRequestLineItem, rhs: PullRequestLineItem): Boolean {
            // Data class equality decides whether a matched row has to be rebound.
            return lhs == rhs
        }
    }
}
