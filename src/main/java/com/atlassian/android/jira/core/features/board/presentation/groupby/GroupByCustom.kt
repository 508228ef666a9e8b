/*
 * Builds column states grouped by the board's custom swimlanes. It first chooses which swimlanes
 * to show from the unfiltered board's swimlane info. It then passes them to columnStatesGroupBy
 * with callbacks that place each full issue in the first kept swimlane listing its id, and each
 * pending issue in the first kept default swimlane. Custom swimlanes have no icon and no "all
 * other" section, and inline creation is offered only in default swimlanes.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.common.internal.util.`object`.containsAny
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.CustomSwimlane
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

class GroupByCustom(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {

    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        val unfilteredBoard = displayBoard.unfilteredBoard

        // keep the swimlanes holding filtered issues, or only the default ones when there are just pending issues
        val issueIds = displayBoard.filteredIssues().map { it.id }
        // Example: with filtered issue ids [5, 7] and no pending issues, a swimlane listing 7 is
        // kept and a default swimlane listing neither is dropped. With one pending issue, that
        // default swimlane is kept as well, so the pending issue has somewhere to go.
        val customSwimlanesInFilteredBoard = unfilteredBoard
            .swimlaneInfo
            .swimlanes.let { swimlanes ->
                if (issueIds.isEmpty() && pendingIssues.isNotEmpty()) {
                    swimlanes.filter { swimlane -> swimlane.defaultSwimlane }
                } else {
                    swimlanes.filter { swimlane ->
                        swimlane.issueIds.containsAny(issueIds) ||
                            (pendingIssues.isNotEmpty() && swimlane.defaultSwimlane)
                    }
                }
            }
        // The grouping lambda uses first, which throws NoSuchElementException when nothing
        // matches. A pending issue therefore needs a default swimlane among the kept ones, which
        // the filter above keeps whenever pendingIssues is non-empty. A full issue needs a kept
        // swimlane whose issueIds contain its id.
        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = customSwimlanesInFilteredBoard,
            groupingFunction = { issue ->
                when (issue) {
                    is BoardIssueState.PendingIssueState -> customSwimlanesInFilteredBoard.first { swimlane ->
                        swimlane.defaultSwimlane
                    }

                    is BoardIssueState.FullIssueState -> customSwimlanesInFilteredBoard.first { swimlane ->
                        swimlane.issueIds.contains(issue.issue.id)
                    }
                }
            },
            name = { swimlane -> SectionName.Name(swimlane.name) },
            id = CustomSwimlane::groupByObjectId,
            icon = { _ -> SectionIcon.NoIcon },
            otherSectionFactory = EmptyAllOtherSectionFactory,
            createState = { swimlane, columnIndex ->
                if (swimlane.defaultSwimlane) {
                    // A new issue in a default swimlane is built for the unfiltered column at
                    // columnIndex, with no forced assignee.
                    buildInlineCreateState(
                        displayBoard,
                        displayBoard.unfilteredBoard.columns[columnIndex],
                        projectHierarchy = projectHierarchy
                    )
                } else {
                    BoardLocationCreateState.Unsupported
                }
            },
            dragAndDropState = dragAndDropState,
            columnManagementFeatureConfig = columnManagementFeatureConfig,
            projectHierarchy = projectHierarchy
        )
    }
}
