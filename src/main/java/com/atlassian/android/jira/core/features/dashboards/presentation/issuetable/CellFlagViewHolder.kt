/*
 * Binds one issue table cell for a flag field: tapping the cell passes the issue id to the
 * supplied listener, and the cell's image is shown or hidden from the field's flag value.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation.issuetable

import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellFlagBinding
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.presentation.IssueTableViewHolder
import com.atlassian.mobilekit.module.mediaservices.extension.setVisible

internal class CellFlagViewHolder(
    val binding: ViewIssueTableCellFlagBinding,
    private val issueClickListener: (Long) -> Unit
) : IssueTableViewHolder(binding) {

    override fun bind(itemView: Field) {
        binding.root.setOnClickListener { issueClickListener.invoke(itemView.issueId) }

        // Only this branch touches the image, so for other field types it keeps the visibility
        // from an earlier bind.
        if (itemView is Field.FlaggedCustomField) {
            loadFlag(itemView.isFlagged)
        }
    }

    private fun loadFlag(isFlagged: Boolean) {
        binding.cellImageView.setVisible(isFlagged)
    }
}
