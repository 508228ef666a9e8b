/*
 * Holds the immutable UI state of a board and provides lenses that read or replace one column
 * inside it. Each lens getter pulls a column out. Its setter returns a copied BoardState with that
 * column swapped in, so callers can update nested column state without rebuilding the column list
 * by hand.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.javaextensions.Optional
import com.atlassian.mobilekit.javaextensions.getOrDefault

/**
 * UI state model for the board.
 */
data class BoardState(
    val board: Board?,
    val editingState: BoardInlineCreateEditingState,
    val dragAndDropState: BoardDndState,
    val boardDescription: BoardInfo,
    val emptyState: EmptyState?,
    val isLoading: Boolean,
    val columns: List<ColumnState>,
    val canAddColumn: Boolean,
    val selectedLabels: List<String>
) {
    /**
     * Adds up the issue counts of every column; a sectioned column counts the issues inside all of
     * its sections.
     */
    fun countItems() = columns.asSequence().sumBy { it.items.issueCount }

    sealed class EmptyState {
        object NoActiveSprints : EmptyState()

        data class Error(val cause: Throwable) : EmptyState()
    }

    companion object {
        /**
         * Addresses a column by list position. The getter throws when columnIndex is out of range,
         * while the setter then returns a copy with every column unchanged.
         */
        fun column(columnIndex: Int): Lens<BoardState, ColumnState> {
            return Lens(
                { boardState: BoardState ->
                    boardState.columns[columnIndex]
                },
                { columnState: ColumnState ->
                    { boardState: BoardState ->
                        boardState.copy(
                            columns = boardState.columns.mapIndexed { index, existing ->
                                if (index == columnIndex) columnState
                                else existing
                            }
                        )
                    }
                })
        }

        /**
         * Addresses a column by its location. The getter wraps the result of find, which is null
         * when no column has that location.
         */
        fun column(location: ColumnLocation): Lens<BoardState, Optional<ColumnState>> {
            return Lens(
                { boardState: BoardState ->
                    Optional.of(boardState.columns.find { it.location == location })
                },
                { optionalValue: Optional<ColumnState> ->
                    { boardState: BoardState ->
                        // An empty value leaves the board unchanged
                        val updated: Optional<BoardState> = when (optionalValue) {
                            is Optional.Empty -> @Suppress("UNCHECKED_CAST") (optionalValue as Optional<BoardState>)
                            is Optional.Value -> {
                                val value = optionalValue.value
                                // Every column at this location is replaced, not only the first
                                // one the getter found.
                                boardState.columns.map { state ->
                                    if (state.location == location) {
                                        value
                                    } else state
                                }.let {
                                    Optional.of(boardState.copy(columns = it))
                                }
                            }
                        }
                        updated.getOrDefault(boardState)
                    }
                })
        }
    }
}
