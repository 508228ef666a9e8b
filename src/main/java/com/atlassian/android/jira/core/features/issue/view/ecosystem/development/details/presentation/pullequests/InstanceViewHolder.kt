package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import com.atlassian.android.jira.core.base.databinding.ViewPullRequestHeaderBinding

/**
 * The header over one instance's pull requests, showing the instance's name.
 */
internal class InstanceViewHolder(
    private val binding: ViewPullRequestHeaderBinding
) : PullRequestItemViewHolder(binding.root) {
    override fun bind(item: PullRequestLineItem) {
        item as PullRequestLineItem.InstanceItem
        binding.title.text = item.title
    }
}
