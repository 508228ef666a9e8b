/*
 * Shows the progress row of the linked-issues list from the view_link_issues_progress_item layout.
 * The companion builds the only instance from that layout, inflated against the parent, and
 * binding ignores the model, so the row shows whatever the layout holds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

internal class ProgressItemViewController private constructor(
    itemView: View
) : ListItemViewController<ListItem.ProgressItem>(itemView) {
    override fun bindInternal(model: ListItem.ProgressItem) = Unit

    companion object {
        fun createController(parent: ViewGroup) = ProgressItemViewController(
            parent.inflate(R.layout.view_link_issues_progress_item)
        )
    }
}
