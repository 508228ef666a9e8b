/*
 * Holds a board screen's state and lenses for reading and replacing parts of it. The state
 * combines the board, its project hierarchy, issues and transitions awaiting the server,
 * drag-and-drop status, loading and error. Updates elsewhere are expressed as functions from one
 * State to the next, and the lenses let callers read a field as an Optional and get back such a
 * function to write it. The product family is derived from the displayed board through the
 * display-board lens.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.arch.Getter
import com.atlassian.android.jira.core.arch.Lens
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ProductFamily
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.draganddrop.BoardDndState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardIssueState
import com.atlassian.android.jira.core.features.board.presentation.toProductFamily
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.mobilekit.javaextensions.Optional

/**
 * Immutable snapshot: every change produces a new copy, and error and the nullable fields stay
 * null until data or a failure arrives.
 */
data class State(
    val boardInfo: BoardInfo,
    val displayBoard: DisplayBoard?,
    val projectHierarchy: ProjectIssueTypeHierarchyLevels?,
    val pendingIssues: List<BoardIssueState.PendingIssueState>,
    val pendingTransitions: List<BoardIssueTransition>,
    val dragAndDropState: BoardDndState,
    val isLoading: Boolean,
    val error: Throwable?
) {
    companion object {
        // An empty value leaves the state unchanged.
        val displayBoard = Lens<State, Optional<DisplayBoard>>(
                { state: State -> Optional.of(state.displayBoard) },
                { displayBoard: Optional<DisplayBoard> ->
                    { state: State ->
                        when (displayBoard) {
                            is Optional.Empty -> state
                            is Optional.Value -> state.copy(displayBoard = displayBoard.value)
                        }
                    }
                }
        )

        /**
         * Reads the board through the lens and maps the unfiltered board's type to a product
         * family, falling back to DEFAULT when the lens yields an empty value.
         */
        val productFamily: Getter<State, ProductFamily> = Getter { state: State ->
            when (val board = displayBoard(state)) {
                is Optional.Empty -> ProductFamily.DEFAULT
                is Optional.Value -> board.value.unfilteredBoard.type.toProductFamily()
            }
        }

        // An empty value leaves the state unchanged.
        val boardDescription = Lens<State, Optional<BoardInfo>>(
                { state: State -> Optional.of(state.boardInfo) },
                { boardInfo: Optional<BoardInfo> ->
                    { state: State ->
                        when (boardInfo) {
                            is Optional.Empty -> state
                            is Optional.Value -> state.copy(boardInfo = boardInfo.value)
                        }
                    }
                }
        )
    }
}
