package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.app.databinding.ViewSearchLoadingItemBinding

/**
 * The row shown under a section while its next page loads.
 */
internal class NextPageLoadingItemViewHolder(private val binding: ViewSearchLoadingItemBinding) :
    VersionDetailViewHolder(binding.root) {

    override fun bind(item: VersionDetailIssueLineItem) {
        binding.issueSearchLoading.isIndeterminate = true
    }
}
