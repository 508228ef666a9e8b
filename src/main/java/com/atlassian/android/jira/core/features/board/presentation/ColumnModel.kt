/*
 * Builds the models for the board's column list from a BoardState: one content model per column,
 * plus a single create-column entry. The from function maps the columns by index. Flags that
 * depend only on the whole board (loading, empty state, backlog, inline edit) come out the same
 * for every column. The empty-create and empty-sprint flags can only be true for column 0. Each
 * model exposes an id used to match items between list updates.
 */
package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.columnmanagement.ColumnManagementFeatureConfig
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.hasActiveSprintOrSprintsNotEnabled
import com.atlassian.android.jira.core.features.board.data.isBacklogEnabled
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState

sealed class ColumnModel {

    /**
     * Identity that ColumnModelDiffer compares to decide whether two models are the same list
     * item.
     */
    abstract val id: Any

    data class ColumnContentModel(
        val columnState: ColumnState,
        val inlineCreateEditingState: BoardInlineCreateEditingState,
        val columnManagementFeatureConfig: ColumnManagementFeatureConfig,
        val showEmptyCreate: Boolean,
        val showEmptySprint: Boolean,
        val showLoading: Boolean,

        val isBoardEmpty: Boolean? = false,
        val selectedLabels: List<String>,

        val isBacklogEnabled: Boolean,
        val actionsEnabled: Boolean
    ) : ColumnModel() {

        /**
         * The column's location is the identity, so a column whose contents change is still
         * matched as the same item.
         */
        override val id: Any
            get() = columnState.location

        companion object {
            /**
             * Returns models in the same order as boardState.columns; an empty column list gives
             * an empty result.
             */
            fun from(boardState: BoardState): List<ColumnContentModel> {
                val inlineEditingState = boardState.editingState
                return boardState.columns.mapIndexed { index, state ->
                    val featureConfig = state.columnManagementFeatureConfig
                    // Example: a software board with zero items and an active sprint (or sprints
                    // disabled) gets showEmptyCreate on column 0 only. A core board with zero
                    // items gets it on column 0 whatever its sprints.
                    val showEmptyCreate = emptyCreateForSoftwareBoard(boardState, index) ||
                        emptyCreateForCoreBoard(boardState, index)

                    // Only the first column of an empty non-core board without an active sprint shows the empty sprint row
                    val emptySprint = if (boardState.board?.type != Board.Type.CORE && boardState.countItems() == 0) {
                        boardState.board
                            ?.let { !it.hasActiveSprintOrSprintsNotEnabled() }
                            ?.and(index == 0) ?: false
                    } else {
                        false
                    }

                    // Hidden while no board is loaded or while a drag-and-drop is active.
                    val showLoading = boardState.isLoading && boardState.board != null &&
                        boardState.dragAndDropState == BoardDndState.Inactive
                    val isBoardEmptyState = boardState.emptyState != null
                    ColumnContentModel(
                        columnState = state,
                        inlineCreateEditingState = inlineEditingState,
                        columnManagementFeatureConfig = featureConfig,
                        showEmptyCreate = showEmptyCreate,
                        showEmptySprint = emptySprint,
                        showLoading = showLoading,
                        isBoardEmpty = isBoardEmptyState,
                        selectedLabels = boardState.selectedLabels,
                        isBacklogEnabled = boardState.board?.isBacklogEnabled() ?: false,
                        actionsEnabled = boardState.board?.inlineColumnEditEnabled ?: false
                    )
                }
            }

            private fun emptyCreateForSoftwareBoard(boardState: BoardState, columnIdx: Int) =
                boardState.countItems() == 0 &&
                    columnIdx == 0 &&
                    boardState.board?.let(Board::hasActiveSprintOrSprintsNotEnabled) ?: false

            private fun emptyCreateForCoreBoard(boardState: BoardState, columnIdx: Int) =
                boardState.countItems() == 0 &&
                    columnIdx == 0 &&
                    boardState.board?.type == Board.Type.CORE
        }
    }

    /**
     * Singleton create-column entry; its id is a constant class reference, so it is matched as the
     * same item across updates.
     */
    object CreateColumnModel : ColumnModel() {
        override val id: Any
            get() = CreateColumnModel::class
    }
}
