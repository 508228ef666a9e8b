/*
 * Binds one recently viewed issue row. It loads the issue type icon, sets the summary, and builds
 * a subtitle from the issue key and the sentence-cased type of the issue's first event. A click
 * listener returns the RecentIssues item to onRecentIssuesItemSelected.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.viewbinding.ViewBinding

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewHomeRecentIssuesItemBinding
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.android.jira.core.common.internal.util.`object`.StringsExt
import com.atlassian.android.jira.core.features.home.domain.RecentIssues
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder

class RecentIssuesViewHolder(
    private val itemBinding: ViewHomeRecentIssuesItemBinding,
    private val onRecentIssuesItemSelected: (RecentIssues) -> Unit
) : HomeViewHolder<ViewBinding>(itemBinding) {

    override fun bind(lineItem: HomeLineItem) {
        // Unchecked cast; only RecentIssuesItem rows may be bound here, otherwise
        // ClassCastException.
        val itemLine = lineItem as HomeLineItem.RecentIssuesItem
        itemBinding.apply {
            // Loads the issue type icon from its URL, with jira_ic_default_issue as the
            // placeholder.
            issueTypeIconIv.load(
                ImageModel.URL(itemLine.recentIssues.issue.iconUrl),
                Placeholder.FromResource(R.drawable.jira_ic_default_issue)
            )
            summaryTv.text = itemLine.recentIssues.issue.summary
            // Subtitle combines the issue key and the first event's type; first() requires a
            // non-empty events list and throws while binding an issue with none.
            issueKeyTv.text = root.resources.getString(
                R.string.recent_issues_subtitle,
                itemLine.recentIssues.issue.extension.issueKey,
                StringsExt.toSentenceCase(itemLine.recentIssues.issue.events.first().eventType)
            )

            // Reassigned on every bind so a recycled row reports its current issue.
            itemBinding.root.setOnClickListener {
                onRecentIssuesItemSelected.invoke(lineItem.recentIssues)
            }
        }
    }

}
