/*
 * Renders one issue row in the linked-issues list. createController inflates the row binding.
 * bindInternal copies the issue's summary and key, loads its type icon, and wires the delete
 * button to the model's delete and a tap on the row to its select.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.databinding.ViewLinkIssuesIssueItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.mobilekit.datakit.imageloader.ImageModel

class IssueItemViewController private constructor(
    private val binding: ViewLinkIssuesIssueItemBinding
) : ListItemViewController<ListItem.IssueItem>(binding.root) {

    companion object {
        fun createController(parent: ViewGroup): IssueItemViewController {
            val binding = ViewLinkIssuesIssueItemBinding.inflate(
                getLayoutInflater(parent),
                parent,
                false
            )

            return IssueItemViewController(binding)
        }
    }

    override fun bindInternal(model: ListItem.IssueItem) {
        binding.issueSummary.text = model.issue.summary
        binding.issueKey.text = model.issue.issueKey

        val icon = model.issue.issueTypeIcon
        // When there is no icon URL the image is cleared, so a reused row does not keep the
        // previous issue's icon.
        if (icon != null) {
            binding.issueTypeIcon.load(ImageModel.URL(icon))
        } else {
            binding.issueTypeIcon.setImageDrawable(null)
        }

        // GONE rather than INVISIBLE means the hidden button takes up no space in the row.
        binding.deleteAction.visibility = if (model.canDelete) View.VISIBLE else View.GONE
        // Listeners are set again on every bind, so both taps act on the model bound most
        // recently.
        binding.deleteAction.setOnClickListener { model.delete() }

        itemView.setOnClickListener { model.select() }
    }
}
