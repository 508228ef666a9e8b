package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object BoardHeaderItemViewBinder : ItemViewBinder<BacklogHeaderItemView, BacklogItem.BoardHeaderItem>() {
    override fun bindInternal(itemView: BacklogHeaderItemView, item: BacklogItem.BoardHeaderItem) {
        // Falls back to the generic board title when firstColumnName is null.
        val title = item.firstColumnName ?: itemView.context.resources.getString(R.string.board_title)
        val totalNumberOfIssues = item.numberOfIssues
        val filteredNumberOfIssues = item.totalNumberOfIssues
        val showXofYLabel = item.showXofYIssues
        // A null estimation and showOptions set to false mean the header shows no single estimate
        // and no options menu.
        itemView.bind(
            title,
            totalNumberOfIssues,
            filteredNumberOfIssues,
            item.isCollapsed,
            estimation = null,
            showOptions = false,
            showXofYLabel,
            item.filteredEstimation,
            item.unfilteredEstimation,
            item.showCollapseAllSectionOption,
            item.isSprintEnabled
        )
    }
}
