/*
 * Binds one issue table cell that shows an icon. The click listener is attached to the issue id
 * first. Then priority and issue type fields have their icon URL loaded with Glide into the cell
 * image, sized to a fixed square read once from resources.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation.issuetable

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellIconBinding
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.presentation.IssueTableViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

internal class CellIconViewHolder(
    private val binding: ViewIssueTableCellIconBinding,
    private val issueClickListener: (Long) -> Unit
) : IssueTableViewHolder(binding) {

    /**
     * Pixel size read once per holder and used as both width and height of every Glide request, so
     * each icon is requested at the same square size.
     */
    private val size = binding.root.context.resources.getDimensionPixelSize(R.dimen.issue_table_icon_size)

    override fun bind(itemView: Field) {
        binding.root.setOnClickListener { issueClickListener.invoke(itemView.issueId) }

        when (itemView) {
            is Field.PriorityField -> loadImage(itemView.iconUrl)
            is Field.IssueTypeField -> loadImage(itemView.iconUrl)
            else -> Unit
        }
    }

    private fun loadImage(url: String) {
        Glide
            .with(binding.root.context)
            .load(url)
            .apply(RequestOptions().override(size, size))
            .into(binding.cellImageView)
    }
}
