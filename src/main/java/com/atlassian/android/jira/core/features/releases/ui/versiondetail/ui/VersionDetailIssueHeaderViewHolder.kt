/*
 * Binds a status section header row with the category title, its issue count and an expanded or
 * collapsed indicator, and reports taps with the header's id.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewVersionDetailHeaderBinding

internal class VersionDetailIssueHeaderViewHolder(
    val binding: ViewVersionDetailHeaderBinding,
    sectionHeaderClickListener: (String) -> Unit
) : VersionDetailViewHolder(binding.root) {

    /**
     * Keeps the last bound item, because the click listener is set once at creation and must
     * report whatever header the recycled row shows now.
     */
    private var lineItem: VersionDetailIssueLineItem? = null

    init {
        itemView.setOnClickListener {
            // requireNotNull throws if a tap arrives before the first bind.
            sectionHeaderClickListener(requireNotNull(lineItem?.id))
        }
    }

    override fun bind(item: VersionDetailIssueLineItem) =
        when (item) {
            is VersionDetailIssueLineItem.VersionDetailsIssueHeaderItem -> bind(item)
            else -> throw IllegalArgumentException("cannot bind ${item.javaClass.simpleName}")
        }

    private fun bind(header: VersionDetailIssueLineItem.VersionDetailsIssueHeaderItem) {
        lineItem = header
        binding.statusCategory.text = itemView.context.getString(header.sectionHeaderState.issueStatusCategory.title)
        binding.issueCount.text = header.sectionHeaderState.issueCount.toString()
        // The drawable state is replaced, not merged: state_expanded for an open section, an empty
        // set for a collapsed one.
        binding.sectionCollapsedStateIv.setImageState(if (header.sectionHeaderState.isCollapsed) COLLAPSED_STATE else EXPANDED_STATE, false)
    }

    companion object {
        private val EXPANDED_STATE = intArrayOf(R.attr.state_expanded)
        private val COLLAPSED_STATE = IntArray(0)
    }
}
