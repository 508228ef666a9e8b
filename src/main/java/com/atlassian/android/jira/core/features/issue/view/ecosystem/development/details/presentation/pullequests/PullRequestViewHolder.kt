/*
 * Binds one pull request row: the author avatar, the title, reviewer avatars marked approved or
 * not, the status, and a line that combines the id with the time since the last update. Tapping
 * the row passes the item to the click listener.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.pullequests

import com.atlassian.android.jira.core.base.databinding.ViewPullRequestItemBinding
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.setPullRequestStatus
import com.atlassian.jira.infrastructure.compose.ui.R
import com.atlassian.mobilekit.module.atlaskit.components.AvatarGroup
import com.atlassian.mobilekit.module.atlaskit.components.Status

class PullRequestViewHolder(
    private val binding: ViewPullRequestItemBinding,
    private val itemClickListener: (PullRequestLineItem.PullRequestItem) -> Unit
) : PullRequestItemViewHolder(binding.root) {

    override fun bind(item: PullRequestLineItem) {
        // Throws ClassCastException if bound with an InstanceItem; the adapter routes only
        // PullRequestItem rows to this holder.
        item as PullRequestLineItem.PullRequestItem

        // Set on every bind so a recycled row reports its current item.
        itemView.setOnClickListener {
            itemClickListener.invoke(item)
        }

        binding.authorPicture.setUserAvatar(
            item.pullRequest.author.avatarUrl,
            R.drawable.jira_ic_user_avatar_default
        )
        binding.pullRequestTitle.text = item.pullRequest.name
        binding.reviewers.setItems(item.pullRequest.reviewers.map {
            AvatarGroup.Item(
                it.avatarUrl ?: "",
                status = if (it.isApproved) Status.APPROVED else Status.NONE
            )
        })
        binding.status.setPullRequestStatus(item.pullRequest.status)
        binding.lastUpdated.text = itemView.context.getString(
            if (item.pullRequest.id.contains("#")) {
                com.atlassian.android.jira.core.base.R.string.dev_info_pull_request_number_and_updated
            } else {
                com.atlassian.android.jira.core.base.R.string.dev_info_pull_request_number_and_updated_with_hashtag
            },
            item.pullRequest.id,
            item.pullRequest.lastUpdated.getFormattedTimeSince(itemView.context)
        )
    }
}
