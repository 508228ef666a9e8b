/*
 * Binds a repository header row: a fixed title string, the repository name, and an optional
 * instance name. A tap anywhere on the row passes the repository to the listener.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.branches

import android.view.View

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository

class BranchProviderViewHolder(
    private val binding: ViewDevInfoHeaderBinding,
    private val clickListener: (Repository) -> Unit
) : BranchItemViewHolder(binding.root) {

    override fun bind(item: BranchLineItem) {
        // The adapter only creates this holder for header items; any other item would throw
        // ClassCastException here.
        val headerItem = item as BranchLineItem.BranchHeaderItem
        binding.title.setText(itemView.context.getString(R.string.dev_info_commits_repository_title))
        binding.linkTitle.setText(headerItem.repository.name)

        // Visibility is set on both paths because a recycled view can still carry the state of an
        // earlier item.
        headerItem.instanceName?.let {
            binding.instanceName.setText(it)
            binding.instanceName.setVisibility(View.VISIBLE)
        } ?: binding.instanceName.setVisibility(View.GONE)

        itemView.setOnClickListener { clickListener(headerItem.repository) }
    }
}
