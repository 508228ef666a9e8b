/*
 * Binds the version information row by passing its version item to a release item view.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import com.atlassian.android.jira.core.features.releases.ui.ReleaseItemView

internal class VersionDetailItemViewHolder(private val releaseItemView: ReleaseItemView) : VersionDetailViewHolder(releaseItemView) {
    /**
     * Any other line item throws, since the adapter creates this holder only for
     * VIEW_TYPE_VERSION_INFO rows.
     */
    override fun bind(item: VersionDetailIssueLineItem) =
        when (item) {
            is VersionDetailIssueLineItem.VersionDetailItem -> bind(item)
            else -> throw IllegalArgumentException("cannot bind ${item.javaClass.simpleName}")
        }

    private fun bind(version: VersionDetailIssueLineItem.VersionDetailItem) {
        releaseItemView.bind(version.versionItem)
    }
}
