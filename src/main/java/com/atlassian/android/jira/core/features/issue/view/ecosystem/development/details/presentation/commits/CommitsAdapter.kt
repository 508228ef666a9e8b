/*
 * Feeds a mixed list of repository headers and commits into a RecyclerView, picking a holder type
 * for each row and diffing each newly submitted list against the current one. getItemViewType maps
 * each sealed subtype to a constant. onCreateViewHolder inflates the matching binding and holder
 * for that constant, and onBindViewHolder passes the row to the holder's bind. Each of the two
 * click listeners goes straight into the holder type it belongs to.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.base.databinding.ViewCommitItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Commit
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

class CommitsAdapter(
    private val repositoryClickListener: Function1<Repository, Unit>,
    private val commitClickListener: Function1<Commit, Unit>,
) : ListAdapter<CommitLineItem, CommitItemViewHolder>(
    object : DiffUtil.ItemCallback<CommitLineItem>() {
        /**
         * Rows count as the same item when their ids match, so a commit keeps its row across
         * updates even when its merged flag changes.
         */
        override fun areItemsTheSame(oldItem: CommitLineItem, newItem: CommitLineItem): Boolean = oldItem.id == newItem.id

        /**
         * Contents are compared with data-class equality, so a change in any field of the commit,
         * the repository or the instance name triggers a rebind.
         */
        override fun areContentsTheSame(lhs: CommitLineItem, rhs: CommitLineItem): Boolean = lhs == rhs
    }.wrapDiffUtilItemCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommitItemViewHolder {
        // Any view type other than the two constants throws, and getItemViewType only ever returns
        // those two.
        return when (viewType) {
            VIEW_TYPE_COMMIT_ITEM -> {
                val binding = ViewCommitItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                CommitViewHolder(binding, commitClickListener)
            }
            VIEW_TYPE_REPOSITORY_ITEM -> {
                val binding = ViewDevInfoHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
                RepositoryViewHolder(binding, repositoryClickListener)
            }
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: CommitItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        // This when is exhaustive over the sealed class, so adding a new subtype makes this
        // mapping fail to compile until it gets a view type.
        return when (getItem(position)) {
            is CommitLineItem.CommitItem -> VIEW_TYPE_COMMIT_ITEM
            is CommitLineItem.CommitHeaderItem -> VIEW_TYPE_REPOSITORY_ITEM
        }
    }

    // The fragment also passes VIEW_TYPE_COMMIT_ITEM to its item decoration, so these values are
    // relied on outside the adapter.
    companion object {
        const val VIEW_TYPE_COMMIT_ITEM = 0
        const val VIEW_TYPE_REPOSITORY_ITEM = 1
    }
}
