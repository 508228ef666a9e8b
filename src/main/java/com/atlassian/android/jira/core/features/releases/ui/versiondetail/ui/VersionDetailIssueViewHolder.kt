/*
 * Binds an issue row to the shared issue search item view and forwards taps on it to the callback
 * given by the adapter.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView

internal class VersionDetailIssueViewHolder(
    private val issueItemView: IssueSearchIssueItemView,
    private val onSelected: (Issue) -> Unit
) : VersionDetailViewHolder(issueItemView) {

    override fun bind(item: VersionDetailIssueLineItem) =
        when (item) {
            is VersionDetailIssueLineItem.VersionDetailIssueItem -> bind(item)
            else -> throw IllegalArgumentException("cannot bind ${item.javaClass.simpleName}")
        }

    private fun bind(issueItem: VersionDetailIssueLineItem.VersionDetailIssueItem) {
        issueItemView.bind(issueItem.issue)
        // Set again on every bind; the second value the view passes to the listener is ignored.
        issueItemView.clickListener = { issue, _ -> onSelected(issue) }
        // Reset on each bind so a recycled view carries the category of the issue it now shows.
        issueItemView.tag = DisplayStatusCategory.fromIssue(issueItem.issue)
    }
}
