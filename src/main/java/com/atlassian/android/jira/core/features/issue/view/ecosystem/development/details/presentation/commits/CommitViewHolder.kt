/*
 * Renders one commit row: the author avatar, the message on a single line, the hash with a
 * relative time, and a merged badge. Taps on the row go to the click listener the holder was built
 * with. The text colour depends on the merged flag, and both colours come from theme attributes
 * that are resolved lazily on first use.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.commits

import android.content.Context
import android.view.View

import com.atlassian.android.jira.core.base.databinding.ViewCommitItemBinding
import com.atlassian.android.jira.core.common.internal.util.`object`.getFormattedTimeSince
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Commit
import com.atlassian.jira.infrastructure.ui.R
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor

class CommitViewHolder(
    private val binding: ViewCommitItemBinding,
    private val commitClickListener: Function1<Commit, Unit>
) : CommitItemViewHolder(binding.getRoot()) {
    /**
     * Each lazy delegate resolves its theme colour once per holder, and every later bind reuses
     * that value.
     */
    private val commitTextColorDelegate: Lazy<Int> = themeAttributeColorFor(itemView, R.attr.contentColor)
    private val mergedCommitTextColorDelegate: Lazy<Int> = themeAttributeColorFor(itemView, R.attr.secondaryContentColor)
    private val commitTextColor: Int
        get() = this.commitTextColorDelegate.value

    private val mergedCommitTextColor: Int
        get() = this.mergedCommitTextColorDelegate.value

    override fun bind(item: CommitLineItem) {
        // The cast assumes the adapter only routes CommitItem rows to this holder; any other row
        // type would throw ClassCastException.
        val commit: Commit = (item as CommitLineItem.CommitItem).commit
        val context: Context = itemView.getContext()
        binding.authorPicture.setUserAvatar(commit.author.avatarUrl, com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default)
        // Newlines become spaces before trimming, so "Fix bug\n\nDetails\n" is shown as "Fix bug
        // Details".
        binding.commitTitle.setText(commit.message.replace("\n", " ")
            .trim())
        binding.commitTitle.setTextColor(if (commit.merged) this.mergedCommitTextColor else this.commitTextColor)
        binding.commitDetails.setText(
            context.getString(
                com.atlassian.android.jira.core.base.R.string.dev_info_commits_commit_hash_and_date,
                commit.displayId,
                commit.timeStamp.getFormattedTimeSince(context),
            ),
        )
        // The status badge is visible only for merged commits. Its merged label is set on every
        // bind, even while the badge is hidden.
        binding.status.setVisibility(if (commit.merged) 0 else View.GONE)
        binding.status.setText(context.getString(com.atlassian.jira.feature.issue.R.string.field_view_pull_request_state_merged))
        // The listener is replaced on each bind, so a recycled row reports the commit it currently
        // shows.
        itemView.setOnClickListener(View.OnClickListener { commitClickListener(item.commit) })
    }
}
