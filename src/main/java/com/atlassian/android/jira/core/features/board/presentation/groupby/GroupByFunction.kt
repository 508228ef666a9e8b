/*
 * Sets the contract for turning a display board into column states under one grouping strategy.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.BoardColumn
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.draganddrop.ColumnDndState
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels

interface GroupByFunction {
    /**
     * Callers pass pending issues, cover images keyed by id, and two callbacks that are called
     * with a column index for drag-and-drop and column management settings.
     */
    fun buildColumnState(
        pendingIssues: List<BoardIssueState.PendingIssueState>,
        displayBoard: DisplayBoard,
        projectHierarchy: ProjectIssueTypeHierarchyLevels,
        boardMedia: Map<Long, CoverImage>,
        dragAndDropState: (column: BoardColumn, columnIndex: Int) -> ColumnDndState,
        columnManagementFeatureConfig: (columnIndex: Int) -> ColumnManagementFeatureConfig
    ): List<ColumnState>
}
