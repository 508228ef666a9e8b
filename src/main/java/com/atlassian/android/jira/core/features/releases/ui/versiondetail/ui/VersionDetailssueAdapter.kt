/*
 * Shows a version's detail as one RecyclerView list of mixed rows: version info, section headers,
 * issues, a next-page loading row and an empty-state row. getItemViewType maps each item's subtype
 * to a constant, onCreateViewHolder builds the matching holder, and onBindViewHolder passes the
 * item to that holder's bind. Submitted lists are diffed with DiffCallback.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.releases.ui.ReleaseItemView
import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView

class VersionDetailssueAdapter(
    private val issueClickListener: (Issue) -> Unit,
    private val sectionHeaderClickListener: (String) -> Unit
) : ListAdapter<VersionDetailIssueLineItem, VersionDetailViewHolder>(wrapDiffUtilItemCallback(DiffCallback)) {
    /**
     * The view type comes from getItemViewType, so the else branch throws only if a value other
     * than the five constants reaches this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionDetailViewHolder {
        return when (viewType) {
            VIEW_TYPE_ISSUE_IN_VERSION -> VersionDetailIssueViewHolder(IssueSearchIssueItemView(parent.context), issueClickListener)
            VIEW_TYPE_ISSUE_IN_VERSION_HEADER -> VersionDetailIssueHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_version_detail_header, parent, false), sectionHeaderClickListener)
            VIEW_TYPE_VERSION_INFO -> VersionDetailItemViewHolder(ReleaseItemView(parent.context))
            VIEW_TYPE_LOADING_ISSUES -> NextPageLoadingItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_search_loading_item, parent, false))
            VIEW_TYPE_NO_ISSUES_IN_VERSION -> NoIssuesInVersionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_no_issues_in_version, parent, false))
            else -> throw IllegalArgumentException("Unsupported item view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: VersionDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * This when has no else branch, so it must cover every item subtype. A new subtype needs its
     * own constant here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is VersionDetailIssueLineItem.VersionDetailIssueItem -> VIEW_TYPE_ISSUE_IN_VERSION
            is VersionDetailIssueLineItem.VersionDetailsIssueHeaderItem -> VIEW_TYPE_ISSUE_IN_VERSION_HEADER
            is VersionDetailIssueLineItem.VersionDetailItem -> VIEW_TYPE_VERSION_INFO
            is VersionDetailIssueLineItem.NextPageLoadingItem -> VIEW_TYPE_LOADING_ISSUES
            is VersionDetailIssueLineItem.NoIssuesInVersionItem -> VIEW_TYPE_NO_ISSUES_IN_VERSION
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<VersionDetailIssueLineItem>() {
        /**
         * Rows count as the same item when their ids match, so an issue whose fields change but
         * whose id stays the same is updated rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: VersionDetailIssueLineItem, newItem: VersionDetailIssueLineItem) = oldItem.id == newItem.id

        /**
         * The lint check is suppressed because contents are compared with the items' own equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(lhs: VersionDetailIssueLineItem, rhs: VersionDetailIssueLineItem) = lhs == rhs
    }

    /**
     * Each constant must be distinct, since RecyclerView reuses holders only among views of the
     * same type.
     */
    companion object {
        const val VIEW_TYPE_ISSUE_IN_VERSION = 0
        const val VIEW_TYPE_ISSUE_IN_VERSION_HEADER = 1
        const val VIEW_TYPE_VERSION_INFO = 2
        const val VIEW_TYPE_LOADING_ISSUES = 3
        const val VIEW_TYPE_NO_ISSUES_IN_VERSION = 4
    }
}
