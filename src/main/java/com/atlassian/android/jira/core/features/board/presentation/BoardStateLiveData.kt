/*
 * Turns the board domain State and the cover-image map into one BoardState for the board screen,
 * rebuilding it whenever either source emits a non-null value. Each rebuild reports board-view
 * analytics through the tracker and lays pending transitions over the board. It then builds the
 * column state and keeps an in-progress inline create only while its board and location still
 * exist. The public inline update lets callers patch the current value, but the next source
 * emission rebuilds it from scratch.
 */
package com.atlassian.android.jira.core.features.board.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.atlassian.android.jira.core.arch.addNonNullSource
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.features.board.data.Board
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.data.countIssues
import com.atlassian.android.jira.core.features.board.domain.State
import com.atlassian.android.jira.core.features.board.draganddrop.with
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation
import com.atlassian.android.jira.core.features.board.media.CoverImage
import com.atlassian.android.jira.core.features.board.media.trackBoardMediaViewed
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunctionProvider
import com.atlassian.android.jira.core.features.board.presentation.state.BoardInlineCreateEditingState
import com.atlassian.android.jira.core.features.board.presentation.state.BoardState
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnItems
import com.atlassian.android.jira.core.features.board.presentation.state.ColumnState
import com.atlassian.android.jira.core.features.board.presentation.state.buildColumnState
import com.atlassian.android.jira.core.features.project.data.BoardInfo

/**
 * [LiveData] subscribed to the [BoardState] for the board screen
 */
class BoardStateLiveData(
    private val state: LiveData<State>,
    private val tracker: BoardTracker,
    private val boardMedia: LiveData<Map<Long, CoverImage>>,
    private val groupByFunctionProvider: GroupByFunctionProvider
) : MediatorLiveData<BoardState>() {

    init {
        addNonNullSource(state) {
            // The product family is set before the rebuild so the view events sent inside update
            // go out under the current sub-product.
            tracker.setSubProduct(State.productFamily(it))
            update()
        }
        addNonNullSource(boardMedia) {
            // A media emission alone also runs a full rebuild, including the view tracking inside
            // update.
            update()
        }
    }

    /**
     * Function used to update the [BoardState] in a way that keeps it synced with the [state] LiveData.
     */
    inline fun update(f: (BoardState) -> BoardState) {
        // Does nothing until a first value exists, and any patch lasts only until the next rebuild
        // from the sources.
        value?.let { value = f(it) }
    }

    private fun update() {
        val state: State = this.state.requireValue()
        // Media can still be null here; columns then get an empty map and media tracking is
        // skipped.
        val boardMedia: Map<Long, CoverImage>? = this.boardMedia.value

        val columns: List<ColumnState>

        val (boardInfo, rawBoard, hierarchyLevels) = state

        // A success event needs a board, no loading and no error; a failure event needs an error
        // and no loading. While loading, nothing is tracked.
        if (rawBoard != null && !state.isLoading && state.error == null) {
            // Only track viewed if we have data and we are not loading and there is no error
            tracker.trackBoardViewedEvent(boardInfo.location, rawBoard.unfilteredBoard)
            trackBoardMediaViewed(boardMedia, boardInfo)
        } else if (state.error != null && !state.isLoading) {
            tracker.trackBoardViewedFailedEvent(boardInfo.location, boardInfo.type, state.error)
        }

        val board: DisplayBoard? = rawBoard?.let {
            // Transitions fold in list order, each applied on top of the board the previous one
            // produced; with an empty list the board is unchanged.
            val mergedFilteredBoard = state.pendingTransitions
                .fold(it.unfilteredBoard, Board::with)
            it.copy(unfilteredBoard = mergedFilteredBoard)
        }

        columns = buildColumnState(
            state.pendingIssues,
            board,
            hierarchyLevels,
            boardMedia ?: emptyMap(),
            state.dragAndDropState,
            rawBoard?.let { groupByFunctionProvider.provide(strategyId = it.unfilteredBoard.swimlaneInfo.swimlaneStrategy.id) }
        )

        val previousBoard = value?.board
        // A previous Editing state survives only if board id, module key and swimlane strategy are
        // unchanged and its location is still present in the new columns; every other case becomes
        // NotEditing.
        val extractedEditingState = when (val previousState = value?.editingState) {
            is BoardInlineCreateEditingState.Editing -> when {
                previousBoard == null || rawBoard == null -> null
                rawBoard.unfilteredBoard.id != previousBoard.id -> null
                rawBoard.unfilteredBoard.moduleKey != previousBoard.moduleKey -> null
                rawBoard.unfilteredBoard.swimlaneInfo.swimlaneStrategy.id != previousBoard.swimlaneInfo.swimlaneStrategy.id -> null
                !inlineCreateLocationExistsInColumns(previousState.location, columns) -> null
                else -> previousState
            }
            else -> null
        } ?: BoardInlineCreateEditingState.NotEditing

        value = BoardState(
            isLoading = state.isLoading,
            board = board?.unfilteredBoard,
            boardDescription = boardInfo,
            columns = columns,
            dragAndDropState = state.dragAndDropState,
            editingState = extractedEditingState,
            emptyState = when {
                // The error empty state applies only when there is no board, so an error that
                // arrives while a board is already loaded still shows that board.
                state.error != null && board == null -> BoardState.EmptyState.Error(state.error)
                // For example, a board with 0 issues, an enabled SPRINTS capability and no sprints
                // yields NoActiveSprints; the same board with one sprint yields no empty state.
                board != null
                    && board.unfilteredBoard.countIssues() == 0
                    && board.unfilteredBoard.capabilities["SPRINTS"]?.enabled == true
                    && board.unfilteredBoard.boardSprints.isEmpty() -> BoardState.EmptyState.NoActiveSprints
                else -> null
            },
            canAddColumn = board?.unfilteredBoard
                ?.run { canEdit && type == Board.Type.SIMPLE && inlineColumnEditEnabled }
                ?: false,
            selectedLabels = board
                ?.selectedFilters?.labels?.toList()
                ?: emptyList()
        )
    }

    private fun trackBoardMediaViewed(boardMedia: Map<Long, CoverImage>?, description: BoardInfo) {
        if (!boardMedia.isNullOrEmpty()) {
            tracker.trackBoardMediaViewed(description)
        }
    }

    /**
     * Checks that the Location of where the user is attempting to inline-edit is still present within the board state
     */
    private fun inlineCreateLocationExistsInColumns(
        inlineCreateLocation: InlineCreateLocation,
        columns: List<ColumnState>,
    ): Boolean {
        // The column is matched by location. A location with a section needs that section id among
        // the column's Sections items. A location without a section needs a plain Issues list, so
        // a sectioned column returns false.
        val column = columns.find { it.location == inlineCreateLocation.columnLocation } ?: return false
        val columnItems = column.items
        return inlineCreateLocation.sectionState
            ?.let {
                (columnItems as? ColumnItems.Sections)
                    ?.items
                    ?.map { it.id }
                    ?.contains(it.id)
                    ?: false
            }
            ?: (columnItems is ColumnItems.Issues)
    }
}
