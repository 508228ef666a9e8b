/*
 * Lists release versions in a RecyclerView, plus a loading row while the next page loads.
 * getItemViewType maps each item subclass to a view type, and onCreateViewHolder builds the
 * matching holder. Rows are diffed by id and then by equality. selectedVersion marks one version
 * row as selected during binding.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.app.databinding.ViewSearchLoadingItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.releases.domain.Version
import kotlin.properties.Delegates

private const val VIEW_TYPE_VERSION = 0
private const val VIEW_TYPE_LOADING_VERSION = 1

internal class ReleasesAdapter(
    private val releaseVersionClickListener: (ReleasesLineItem.VersionItem) -> Unit,
) : ListAdapter<ReleasesLineItem, ReleasesViewHolder>(wrapDiffUtilItemCallback(DiffCallback)) {

    /**
     * Any change to the selection rebinds every row, because the previous and new selected rows
     * are not located. Setting the same value again does nothing.
     */
    var selectedVersion: Version? by Delegates.observable<Version?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyDataSetChanged()
        }
    }

    /**
     * An unknown view type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReleasesViewHolder = when (viewType) {
        VIEW_TYPE_VERSION -> ReleasesViewHolder.VersionLineItemViewHolder(
            ReleaseItemView(parent.context)
        )
        VIEW_TYPE_LOADING_VERSION -> ReleasesViewHolder.NextPageLoadingItemViewHolder(
            ViewSearchLoadingItemBinding.inflate(parent.layoutInflater, parent, false)
        )
        else -> throw IllegalArgumentException("unsupported item view type: $viewType")
    }

    override fun onBindViewHolder(holder: ReleasesViewHolder, position: Int) {
        val item = getItem(position)
        when(holder) {
            is ReleasesViewHolder.VersionLineItemViewHolder -> {
                // requireNotNull throws if a version holder is ever paired with a non-version
                // item.
                val versionItem = requireNotNull(item as? ReleasesLineItem.VersionItem)
                val view = requireNotNull(holder.itemView as? ReleaseItemView)
                // A row is highlighted when its versionInfo equals selectedVersion.
                view.isSelected = versionItem.versionInfo == selectedVersion
                view.bind(versionItem)
                // The click listener is reassigned on every bind, so recycled views always carry
                // the adapter's listener.
                view.clickListener = releaseVersionClickListener
            }
            is ReleasesViewHolder.NextPageLoadingItemViewHolder -> holder.bind()
        }
    }

    /**
     * The when has no else branch, so these two cases cover every ReleasesLineItem.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ReleasesLineItem.VersionItem -> VIEW_TYPE_VERSION
        is ReleasesLineItem.NextPageLoadingItem -> VIEW_TYPE_LOADING_VERSION
    }

    private object DiffCallback : DiffUtil.ItemCallback<ReleasesLineItem>() {
        override fun areItemsTheSame(oldItem: ReleasesLineItem, newItem: ReleasesLineItem): Boolean {
            // Rows count as the same item when their ids match; areContentsTheSame then decides by
            // full equality whether the row is rebound.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: ReleasesLineItem, rhs: ReleasesLineItem): Boolean {
            return lhs == rhs
        }
    }
}
