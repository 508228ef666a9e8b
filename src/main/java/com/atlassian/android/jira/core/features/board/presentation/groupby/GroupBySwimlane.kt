/*
 * Builds a board's column states with issues grouped by swimlane. Swimlanes are split by their
 * isOther flag. Each full issue goes to the first non-Other swimlane whose columns list its id. A
 * trailing All other section collects issues found in Other swimlanes plus every pending issue.
 * The shared logic in columnStatesGroupBy receives these lambdas together with name, id and icon
 * mappers for each swimlane, and only the All other section gets an inline create state.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.BoardSwimlane
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.groupByObjectId
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.inlinecreate.column.BoardLocationCreateState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState.FullIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState.PendingIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

internal class GroupBySwimlane(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(
    mobileConfigProvider
) {
    /**
     * Regular swimlane sections always report Unsupported as their create state, so inline create
     * is offered only through the All other section, whose state is built from the column at the
     * given index of the unfiltered board.
     */
    override fun buildColumnState(
        pendingIssues: List<PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        val swimlaneConfig = displayBoard.unfilteredBoard.swimlanes

        // Both lists come from unfilteredBoard, so filteredSwimlanes is simply every swimlane with
        // isOther false, whatever filters are applied.
        val filteredSwimlanes = swimlaneConfig.filter { it.isOther.not() }
        val otherSwimlanes = swimlaneConfig.filter { it.isOther }

        return columnStatesGroupBy(
            displayBoard = displayBoard,
            boardMedia = boardMedia,
            pendingIssues = pendingIssues,
            groupByObjectsInFilteredBoard = filteredSwimlanes,
            groupingFunction = { issue ->
                val issueLevelId = issue as? FullIssueState

                filteredSwimlanes.firstOrNull {
                    // A pending issue fails the cast and yields false for every swimlane, so it
                    // matches none here; a full issue listed in two non-Other swimlanes lands in
                    // whichever comes first in board order.
                    issueLevelId?.let { state -> it.hasIssue(state.issue.id) } ?: false
                }
            },
            name = { SectionName.Name(it.name) },
            id = BoardSwimlane::groupByObjectId,
            icon = { it.iconUrl?.let { icon -> SectionIcon.Icon(icon) } ?: SectionIcon.NoIcon },
            otherSectionFactory = HasAllOtherSectionFactory(
                filterPredicate = { issueState ->
                    when (issueState) {
                        is FullIssueState -> otherSwimlanes.any { it.hasIssue(issueState.issue.id) }
                        is PendingIssueState -> true
                    }
                },
                inlineCreateState = {
                    buildInlineCreateState(
                        displayBoard,
                        displayBoard.unfilteredBoard.columns[it],
                        projectHierarchy = projectHierarchy
                    )
                }
            ),
            createState = { _, _ -> BoardLocationCreateState.Unsupported },
            dragAndDropState = dragAndDropState,
            columnManagementFeatureConfig = columnManagementFeatureConfig,
            projectHierarchy = projectHierarchy
        )
    }
}
