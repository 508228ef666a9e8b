/*
 * Shows the empty search result row in the linked-issues list. It inflates a layout whose root is
 * cast to EmptyStateView and fills it with a fixed icon, heading and body.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.ViewGroup
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView
import com.atlassian.jira.infrastructure.ui.R

class EmptySearchResultItemViewController private constructor(val view: EmptyStateView) : ListItemViewController<ListItem.EmptySearchResult>(view) {

    companion object {
        fun createController(parent: ViewGroup): EmptySearchResultItemViewController {
            // The cast throws ClassCastException if the root of this layout is not an
            // EmptyStateView.
            return EmptySearchResultItemViewController(
                parent.inflate(com.atlassian.android.jira.core.base.R.layout.link_issues_empty_search_result_item) as EmptyStateView
            )
        }
    }

    /**
     * No data is read from the model, so every bind shows the same no-results content.
     */
    override fun bindInternal(model: ListItem.EmptySearchResult) {
        view.bind(
            R.drawable.jira_ic_empty_search_no_results,
            R.string.search_empty_state_heading,
            R.string.search_empty_state_body
        )
    }
}
