/*
 * Binds the empty-version row, filling a fixed illustration, a heading formatted with the item's
 * version name and a fixed body text.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewNoIssuesInVersionBinding

/**
 * The row shown when the version holds no issues.
 */
internal class NoIssuesInVersionViewHolder(private val binding: ViewNoIssuesInVersionBinding) :
    VersionDetailViewHolder(binding.root) {

    override fun bind(item: VersionDetailIssueLineItem) {
        // Any other kind of line item throws an IllegalArgumentException that names its class.
        val noIssues = item as? VersionDetailIssueLineItem.NoIssuesInVersionItem
            ?: throw IllegalArgumentException("cannot bind ${item.javaClass.simpleName}")
        binding.illustration.setImageResource(R.drawable.jira_ic_empty_boards)
        binding.heading.text = itemView.context.getString(R.string.version_detail_no_issues_heading, noIssues.versionName)
        binding.body.setText(R.string.version_detail_no_issues_body)
    }
}
