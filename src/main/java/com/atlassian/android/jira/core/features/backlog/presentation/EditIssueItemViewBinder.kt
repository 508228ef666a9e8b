/*
 * Binds an issue-edit backlog row by passing only the item's model, not the item itself, to the
 * edit view.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object EditIssueItemViewBinder :
    ItemViewBinder<BacklogIssueEditItemView, BacklogItem.IssueEditItem>() {

    override fun bindInternal(itemView: BacklogIssueEditItemView, item: BacklogItem.IssueEditItem) =
        itemView.bind(item.model)
}
