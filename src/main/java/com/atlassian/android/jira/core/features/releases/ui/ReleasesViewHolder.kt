/*
 * View holders for the releases list. The version row holder adds no behaviour of its own, while
 * the loading row holder wraps a view binding and sets up its progress indicator when bound.
 */
package com.atlassian.android.jira.core.features.releases.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.ViewSearchLoadingItemBinding

abstract class ReleasesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class VersionLineItemViewHolder(itemView: View) : ReleasesViewHolder(itemView)

    class NextPageLoadingItemViewHolder(private val binding: ViewSearchLoadingItemBinding) :
        ReleasesViewHolder(binding.root) {
        fun bind() {
            // Indeterminate mode animates continuously without needing a progress value, which
            // suits a page load of unknown length.
            binding.issueSearchLoading.isIndeterminate = true
        }
    }
}
