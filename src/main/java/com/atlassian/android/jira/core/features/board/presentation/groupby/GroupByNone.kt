/*
 * Builds the board's column states with no swimlane grouping, so each column of the unfiltered
 * board becomes one ColumnState with a flat issue list. In each column, the issues that pass the
 * display board's filter come first, followed by the pending issues recorded for that column on
 * this board. Inline-create state comes from the shared base helper. Drag-and-drop state and
 * column management config come from the caller's callbacks, keyed by column position.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnItems
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnLocation
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

/**
 * Holds no state of its own; the config provider is passed straight to the base class.
 */
internal class GroupByNone(
    mobileConfigProvider: MobileConfigProvider
) : GroupByFunctions(mobileConfigProvider) {

    override fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (BoardColumn, position: Int) -> ColumnDndState,
        columnManagementFeatureConfig: (Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState> {
        // Iterating the unfiltered columns gives every column a state, even one the filter leaves
        // empty; index is the column's position on the board.
        return displayBoard.unfilteredBoard.columns.mapIndexed { index, column ->
            val columnLocation = ColumnLocation.from(column, index)
            // A pending issue is kept only if its column location, board id and module key all
            // match this column and board, so pending issues from another board are dropped.
            val filteredPendingIssues = pendingIssues.asSequence()
                .filter {
                    it.column == columnLocation &&
                        it.boardId == displayBoard.unfilteredBoard.id &&
                        it.moduleKey == displayBoard.unfilteredBoard.moduleKey
                }

            // The cast widens the element type so pending states can be appended after full ones;
            // with 3 visible issues and 1 matching pending issue, the list holds 4 items, the
            // pending one last.
            val items: List<BoardIssueState> =
                displayBoard.filteredIssues(column.issues)
                    .asSequence()
                    .map { BoardIssueState.FullIssueState(it) as BoardIssueState }
                    .plus(filteredPendingIssues)
                    .toList()

            ColumnState(
                column = column,
                boardMedia = boardMedia,
                index = index,
                items = ColumnItems.Issues(
                    items = items,
                    boardLocationCreateState = buildInlineCreateState(
                        displayBoard = displayBoard,
                        column = column,
                        projectHierarchy = projectHierarchy
                    )
                ),
                dragAndDropState = dragAndDropState(column, index),
                columnManagementFeatureConfig = columnManagementFeatureConfig(index),
            )
        }
    }
}
