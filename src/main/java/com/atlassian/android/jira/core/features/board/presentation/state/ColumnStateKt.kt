/*
 * Turns the current board, project hierarchy and drag-and-drop state into one ColumnState per
 * column. The public builder returns an empty list until the board, the hierarchy and the grouping
 * function are all present. It then hands the work to the grouping function with two callbacks:
 * one picks each column's drag-and-drop state, and the other makes its column management config
 * from the column index. The drag-and-drop callback compares the column's location with the drag's
 * source column and its transition options. While those options are not yet Content, every column
 * other than the source is Inactive.
 */
@file:JvmName("ColumnStateKt")

package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategyId
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunction
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

fun buildColumnState(
    pendingIssues: List<BoardIssueState.PendingIssueState>,
    displayBoard: DisplayBoard?,
    projectHierarchy: ProjectIssueTypeHierarchyLevels?,
    boardMedia: Map<Long, CoverImage>,
    dragAndDropState: BoardDndState,
    groupByFunction: GroupByFunction?
): List<ColumnState> {
    // This is built before the null check, but it reads displayBoard only when a drag is active
    // and the callback runs. It is passed on only when displayBoard is non-null.
    val buildColumnDnd = dragAndDropState.columnDragAndDropStateBuilder(displayBoard)
    return if (displayBoard == null || projectHierarchy == null || groupByFunction == null) {
        emptyList()
    } else {
        groupByFunction.buildColumnState(
            pendingIssues,
            displayBoard,
            projectHierarchy,
            boardMedia,
            buildColumnDnd
        ) { columnIndex ->
            ColumnManagementFeatureConfig(displayBoard, columnIndex)
        }
    }
}

/**
 * Provides the column state, used to provide different drag and drop representations on the column
 * views
 */
private fun BoardDndState.columnDragAndDropStateBuilder(displayBoard: DisplayBoard?): (BoardColumn, Int) -> ColumnDndState = { column, index ->
    when (this) {
        is BoardDndState.Inactive -> ColumnDndState.Inactive
        is BoardDndState.Active -> {
            // This is built the same way as ColumnState.location, so an id-based source matches
            // only the same id, and an index-based source matches only the same index.
            val currentColumn = ColumnLocation.from(column, index)

            // True when the unfiltered board's swimlane strategy is None or Unknown.
            // requireNotNull throws if displayBoard is null.
            val hasStrategy = requireNotNull(displayBoard).unfilteredBoard.swimlaneInfo.swimlaneStrategy.id.let {
                it == SwimlaneStrategyId.None || it == SwimlaneStrategyId.Unknown
            }

            when (currentColumn) {
                // The column the drag started from becomes a rank target on rankable boards and a
                // transition source on boards that are not rankable.
                fromColumn -> when (displayBoard.unfilteredBoard.isRankable) {
                    true -> ColumnDndState.RankTarget
                    false -> ColumnDndState.TransitionSource
                }
                else -> when (val possibleTransitions = transitionOptions) {
                    is Lce.Content -> {
                        // A column missing from the transition map is treated the same as one with
                        // no allowed transitions, so it ends up Disabled.
                        val columnsAllowedTransitionFrom = possibleTransitions.value[currentColumn].orEmpty()
                        when {
                            columnsAllowedTransitionFrom.isEmpty() -> ColumnDndState.Disabled
                            else -> {
                                when (displayBoard.unfilteredBoard.isRankable) {
                                    true -> when {
                                        // On a rankable board, a column the card may move to
                                        // becomes a rank target only when the strategy is None or
                                        // Unknown. Otherwise it becomes a transition target.
                                        hasStrategy -> ColumnDndState.RankTarget
                                        else -> ColumnDndState.TransitionTarget
                                    }
                                    false -> ColumnDndState.TransitionTarget
                                }
                            }
                        }
                    }
                    else -> ColumnDndState.Inactive
                }
            }
        }
    }
}
