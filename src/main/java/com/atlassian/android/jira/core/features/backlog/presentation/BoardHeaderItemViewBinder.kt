/*
 * Binds the board header row from its item, without a sprint or a separator.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object BoardHeaderItemViewBinder : ItemViewBinder<BacklogHeaderItemView, BacklogItem.BoardHeaderItem>() {
    override fun bindInternal(itemView: BacklogHeaderItemView, item: BacklogItem.BoardHeaderItem) {
        // Without a first column name, the title falls back to the board title string.
        val title = item.firstColumnName ?: itemView.context.resources.getString(R.string.board_title)
        // Goes by the item's fields: numberOfIssues is passed first and totalNumberOfIssues
        // second, alongside the x-of-y flag, both estimations, the collapse-all option and the
        // sprints flag.
        val totalNumberOfIssues = item.numberOfIssues
        val filteredNumberOfIssues = item.totalNumberOfIssues
        val showXofYLabel = item.showXofYIssues
        // The board header holds no sprint, so it shows no sprint options, and no separator.
        itemView.bind(
            title,
            totalNumberOfIssues,
            filteredNumberOfIssues,
            item.isCollapsed,
            sprint = null,
            showSeparator = false,
            showXofYLabel,
            item.filteredEstimation,
            item.unfilteredEstimation,
            item.showCollapseAllSectionOption,
            item.isSprintEnabled
        )
    }
}
