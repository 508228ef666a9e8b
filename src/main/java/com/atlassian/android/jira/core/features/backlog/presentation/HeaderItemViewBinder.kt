/*
 * Fills a sprint header row by building the title from the sprint and the view's resources, then
 * passing counts, collapse state, estimations and display flags to the header view in a single
 * bind call.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object HeaderItemViewBinder : ItemViewBinder<BacklogHeaderItemView, BacklogItem.HeaderItem>() {

    override fun bindInternal(itemView: BacklogHeaderItemView, item: BacklogItem.HeaderItem) {
        // A null title from sprintHeaderText is shown as empty text.
        val sprintTitle = sprintHeaderText(item.sprint, itemView.context.resources)
        val totalIssueCount = item.numberOfIssues
        // The visible count and the total count go to the view separately, together with the
        // showXofYIssues flag.
        val totalIssueSubLabel = item.totalNumberOfIssues
        val showTotalIssuesSubLabel = item.showXofYIssues

        itemView.bind(
            title = sprintTitle.orEmpty(),
            numberOfIssues = totalIssueCount,
            totalNumberOfIssues = totalIssueSubLabel,
            isCollapsed = item.isCollapsed,
            sprint = item.sprint,
            showSeparator = item.showTopSeparator,
            showXofYIssues = showTotalIssuesSubLabel,
            filteredEstimation = item.filteredEstimation,
            unfilteredEstimation = item.unfilteredEstimation,
            showCollapseAllSectionOption = item.showCollapseAllSectionOption,
            isSprintEnabled = item.isSprintEnabled
        )
    }
}
