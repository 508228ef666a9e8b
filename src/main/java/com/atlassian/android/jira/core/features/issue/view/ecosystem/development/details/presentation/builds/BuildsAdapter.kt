/*
 * Shows a list of build rows grouped under provider header rows in a RecyclerView. Each
 * BuildLineItem picks its own view type, and that type picks the holder and click callback.
 * ListAdapter diffs each submitted list off the main thread, matching rows by id and redrawing
 * only rows whose contents changed.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.base.databinding.ViewBuildItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Build
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildProvider
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback

class BuildsAdapter(
    private val itemClickListener: (Build) -> Unit,
    private val headerClickListener: (BuildProvider) -> Unit
) : ListAdapter<BuildLineItem, BuildItemViewHolder>(
    DiffCallback.wrapDiffUtilItemCallback()
) {

    /**
     * The viewType comes from getItemViewType, so only the two constants below can reach here. Any
     * other value means the two methods no longer agree, and it fails loudly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuildItemViewHolder = when (viewType) {
        VIEW_TYPE_ITEM -> BuildViewHolder(
            ViewBuildItemBinding.inflate(parent.getLayoutInflater(), parent, false),
            itemClickListener
        )
        VIEW_TYPE_HEADER_ITEM -> BuildProviderViewHolder(
            ViewDevInfoHeaderBinding.inflate(parent.getLayoutInflater(), parent, false),
            headerClickListener
        )
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    override fun onBindViewHolder(holder: BuildItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both BuildLineItem subtypes are covered, so this needs no else branch. Adding a subtype
     * makes it fail to compile until the new subtype is mapped here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BuildLineItem.ProviderItem -> VIEW_TYPE_HEADER_ITEM
        is BuildLineItem.BuildItem -> VIEW_TYPE_ITEM
    }

    private object DiffCallback : DiffUtil.ItemCallback<BuildLineItem>() {

        /**
         * Matching on id lets a row keep its holder and animate in place when its fields change.
         * Two rows with the same id would be treated as one row.
         */
        override fun areItemsTheSame(oldItem: BuildLineItem, newItem: BuildLineItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses the items' equals, so any changed field rebinds the row.
         */
        override fun areContentsTheSame(lhs: BuildLineItem, rhs: BuildLineItem) = lhs == rhs
    }

    /**
     * The fragment reuses VIEW_TYPE_ITEM to choose which rows get the item decoration.
     */
    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_HEADER_ITEM = 1
    }
}
