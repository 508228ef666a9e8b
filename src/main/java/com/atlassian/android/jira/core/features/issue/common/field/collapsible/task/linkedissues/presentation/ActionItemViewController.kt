/*
 * Shows one action row in the linked-issues list. createController inflates the row's binding
 * under a parent and wraps it. bindInternal sets the label from the model's action and sends a tap
 * anywhere on the row to the model's perform.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewLinkIssuesActionItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater

class ActionItemViewController private constructor(
    private val binding: ViewLinkIssuesActionItemBinding
) : ListItemViewController<ListItem.ActionItem>(binding.root) {

    companion object {
        fun createController(parent: ViewGroup): ActionItemViewController {
            // Passing false keeps the inflated row detached from parent, which only supplies
            // layout params here.
            val binding = ViewLinkIssuesActionItemBinding.inflate(
                getLayoutInflater(parent),
                parent,
                false
            )
            return ActionItemViewController(binding)
        }
    }

    override fun bindInternal(model: ListItem.ActionItem) {
        // The when is an expression with no else, so a new Action value will not compile until it
        // gets a label here.
        binding.action.setText(
            when (model.action) {
                ListItem.ActionItem.Action.SelectIssue -> R.string.select_issue
                ListItem.ActionItem.Action.AddAnotherIssue -> R.string.add_another_issue
            }
        )

        // The listener is replaced on every bind, so a reused row calls the model it was last
        // bound to.
        itemView.setOnClickListener { model.perform() }
    }
}
