/*
 * Binds a repository header row in the commits list: a fixed title, the repository name as link
 * text, an optional instance name, and a click that hands the repository to the supplied listener.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import androidx.core.view.isVisible
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewDevInfoHeaderBinding
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Repository

class RepositoryViewHolder(
    private val binding: ViewDevInfoHeaderBinding,
    private val repositoryClickListener: (Repository) -> Unit
) : CommitItemViewHolder(
    binding.root
) {

    override fun bind(item: CommitLineItem) {
        // Throws ClassCastException if the adapter binds any other CommitLineItem kind to this
        // holder.
        item as CommitLineItem.CommitHeaderItem

        binding.title.text = itemView.context.getString(R.string.dev_info_commits_repository_title)
        binding.linkTitle.text = item.repository.name

        // Visibility is set in both branches because a recycled holder may still be showing a
        // previous item's instance name.
        if (item.instanceName != null) {
            binding.instanceName.text = item.instanceName
            binding.instanceName.isVisible = true
        } else {
            binding.instanceName.isVisible = false
        }

        itemView.setOnClickListener {
            repositoryClickListener.invoke(item.repository)
        }
    }
}
