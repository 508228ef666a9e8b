/*
 * Binds a create-issue backlog row by passing the whole item to its view's bind method;
 * ItemViewBinder's visitor picks it.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object CreateIssueItemViewBinder :
    ItemViewBinder<BacklogCreateIssueItemView, BacklogItem.CreateIssueItem>() {

    override fun bindInternal(itemView: BacklogCreateIssueItemView, item: BacklogItem.CreateIssueItem) =
        itemView.bind(item)
}
