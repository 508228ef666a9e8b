/*
 * Binds a regular backlog issue row by passing the whole issue item to its view's bind method.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object IssueItemItemViewBinder : ItemViewBinder<BacklogIssueItemView, BacklogItem.IssueItem>() {

    override fun bindInternal(itemView: BacklogIssueItemView, item: BacklogItem.IssueItem) = itemView.bind(item)
}
