/*
 * Binds one recent-issue row, showing its type icon, its summary and a subtitle built from the
 * issue key and its first event type. A tap passes the bound RecentIssues to the callback supplied
 * by the adapter.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesItemBinding
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.`object`.toSentenceCase
import com.atlassian.android.jira.core.features.home.tab.domain.RecentIssues
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

class RecentIssuesViewHolder(
    private val itemBinding: ViewHomeRecentIssuesItemBinding,
    private val onRecentIssuesItemSelected: (RecentIssues) -> Unit,
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Only RecentIssuesItem is accepted here; any other line item throws a ClassCastException.
        lineItem as HomeLineItem.RecentIssuesItem
        with(itemBinding) {
            issueTypeIconIv.load(ImageModel.URL(lineItem.recentIssues.issue.iconUrl))
            summaryTv.text = lineItem.recentIssues.issue.summary
            // `events.first()` throws NoSuchElementException on an empty list, so every bound
            // issue must have at least one event. That event's type is sentence-cased before it is
            // placed into the resource's format.
            issueKeyTv.text = root.resources.getString(
                R.string.recent_issues_subtitle,
                lineItem.recentIssues.issue.extension.issueKey,
                lineItem.recentIssues.issue.events.first().eventType.toSentenceCase()
            )
            // The listener is set again on every bind so that a recycled view reports the item it
            // now shows, not the one it showed before.
            root.setOnClickListener { onRecentIssuesItemSelected(lineItem.recentIssues) }
        }
    }
}
