/*
 * Binds a backlog row for an issue that is being created, handing the whole item to its view's
 * bind method.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object CreatingIssueItemViewBinder :
    ItemViewBinder<BacklogIssueCreatingItemView, BacklogItem.IssueCreatingItem>() {

    override fun bindInternal(itemView: BacklogIssueCreatingItemView, item: BacklogItem.IssueCreatingItem) =
        itemView.bind(item)
}
