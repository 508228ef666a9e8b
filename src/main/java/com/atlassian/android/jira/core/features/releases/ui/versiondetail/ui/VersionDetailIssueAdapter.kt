/*
 * Shows a version's detail screen as one list of mixed rows: version info, status section headers,
 * issues, a next-page loading row and an empty row. getItemViewType maps each
 * VersionDetailIssueLineItem subtype to an integer, onCreateViewHolder turns that integer into the
 * matching holder, and onBindViewHolder passes the item to that holder's bind, which accepts only
 * its own subtype. A new list is diffed first by item id and then by equality, so only rows that
 * changed are redrawn.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.atlassian.android.jira.core.app.databinding.ViewNoIssuesInVersionBinding
import com.atlassian.android.jira.core.app.databinding.ViewSearchLoadingItemBinding
import com.atlassian.android.jira.core.app.databinding.ViewVersionDetailHeaderBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.releases.ui.ReleaseItemView
import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView

/**
 * Taps reach the holders through these two callbacks; a header tap reports the header's id, which
 * is its status category name.
 */
internal class VersionDetailIssueAdapter(
    private val issueClickListener: (Issue) -> Unit,
    private val sectionHeaderClickListener: (String) -> Unit
) : ListAdapter<VersionDetailIssueLineItem, VersionDetailViewHolder>(wrapDiffUtilItemCallback(DiffCallback)) {

    /**
     * The integer must come from getItemViewType, and any other value throws, so a new line item
     * subtype needs a constant here and a branch in both methods.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionDetailViewHolder =
        when (viewType) {
            VIEW_TYPE_ISSUE_IN_VERSION -> VersionDetailIssueViewHolder(IssueSearchIssueItemView(parent.context), issueClickListener)
            VIEW_TYPE_ISSUE_IN_VERSION_HEADER -> VersionDetailIssueHeaderViewHolder(
                ViewVersionDetailHeaderBinding.inflate(parent.layoutInflater, parent, false),
                sectionHeaderClickListener
            )
            VIEW_TYPE_VERSION_INFO -> VersionDetailItemViewHolder(ReleaseItemView(parent.context))
            VIEW_TYPE_LOADING_ISSUES -> NextPageLoadingItemViewHolder(ViewSearchLoadingItemBinding.inflate(parent.layoutInflater, parent, false))
            VIEW_TYPE_NO_ISSUES_IN_VERSION -> NoIssuesInVersionViewHolder(ViewNoIssuesInVersionBinding.inflate(parent.layoutInflater, parent, false))
            else -> {
                throw IllegalArgumentException("Unsupported item view type: $viewType")
            }
        }

    override fun onBindViewHolder(holder: VersionDetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The when covers every subtype of the sealed class, so a new subtype does not compile until
     * it is mapped.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is VersionDetailIssueLineItem.VersionDetailIssueItem -> VIEW_TYPE_ISSUE_IN_VERSION
            is VersionDetailIssueLineItem.VersionDetailsIssueHeaderItem -> VIEW_TYPE_ISSUE_IN_VERSION_HEADER
            is VersionDetailIssueLineItem.VersionDetailItem -> VIEW_TYPE_VERSION_INFO
            is VersionDetailIssueLineItem.NextPageLoadingItem -> VIEW_TYPE_LOADING_ISSUES
            is VersionDetailIssueLineItem.NoIssuesInVersionItem -> VIEW_TYPE_NO_ISSUES_IN_VERSION
        }

    companion object {
        const val VIEW_TYPE_ISSUE_IN_VERSION = 0
        const val VIEW_TYPE_ISSUE_IN_VERSION_HEADER = 1
        const val VIEW_TYPE_VERSION_INFO = 2
        const val VIEW_TYPE_LOADING_ISSUES = 3
        const val VIEW_TYPE_NO_ISSUES_IN_VERSION = 4
    }

    /**
     * Rows match by id, e.g. an issue keeps its row across pages by its key, and are rebound only
     * when data class equality differs.
     */
    private object DiffCallback : DiffUtil.ItemCallback<VersionDetailIssueLineItem>() {
        override fun areItemsTheSame(oldItem: VersionDetailIssueLineItem, newItem: VersionDetailIssueLineItem): Boolean =
            oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: VersionDetailIssueLineItem, rhs: VersionDetailIssueLineItem): Boolean =
            lhs == rhs
    }
}
