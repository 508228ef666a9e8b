/*
 * Binds one issue table cell that shows an issue's status category as a coloured lozenge. The
 * category's colour name sets both the label's text colour and the tint of a background drawable
 * reloaded on each bind, and the category name becomes the label.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation.issuetable

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellStatusBinding
import com.atlassian.android.jira.core.common.internal.util.jira.statusBackgroundColor
import com.atlassian.android.jira.core.common.internal.util.jira.statusTextColor
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.presentation.IssueTableViewHolder
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

internal class CellStatusViewHolder(
    val binding: ViewIssueTableCellStatusBinding,
    private val issueClickListener: (Long) -> Unit
) : IssueTableViewHolder(binding) {

    override fun bind(itemView: Field) {
        binding.root.setOnClickListener { issueClickListener.invoke(itemView.issueId) }
        // Non-status fields get only the click listener, and the lozenge keeps whatever text and
        // colours an earlier bind left on it.
        if (itemView !is Field.StatusField) return

        val colorName = itemView.category.colorName
        val textColor = statusTextColor(binding.root.resources, colorName)
        binding.cellLozengeView.text = itemView.category.name
        binding.cellLozengeView.setTextColor(textColor)
        binding.cellLozengeView.isAllCaps = false

        // The background is reloaded on every bind before it is tinted. getDrawable can return
        // null, which is why the tint below is guarded.
        binding.cellLozengeView.background =
            ContextCompat.getDrawable(binding.root.context, R.drawable.jira_bg_issue_table_status)
        if (binding.cellLozengeView.background != null) {
            DrawableCompat.setTint(
                binding.cellLozengeView.background,
                statusBackgroundColor(binding.root.resources, colorName)
            )
        }
    }
}
