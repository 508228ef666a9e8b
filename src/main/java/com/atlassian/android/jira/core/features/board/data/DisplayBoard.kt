package com.atlassian.android.jira.core.features.board.data

/**
 * Groups source [Board] with filtered version of this board based on what quick filters user selected.
 */
data class DisplayBoard(

    /**
     * Search query in the board.
     */
    val searchQueryText: String,

    /**
     * User selected filters.
     */
    val selectedFilters: SelectedQuickFilterResult,

    /**
     * Raw source of truth board data.
     * It's not recommended to use it for UI display - instead use [filteredBoard] unless really need source data.
     */
    val unfilteredBoard: Board,

    /**
     * Filtered source of truth board data based on what quick filters user selected.
     */
    val filteredBoard: FilteredBoard,

    /**
     * Map of swimlane ids and whether they are expanded or collapsed.
     */
    val swimlanesState: Map<String, Boolean>
) {

    /**
     * Indicates if the unfiltered board has any sprints.
     */
    val hasActiveSprints: Boolean = unfilteredBoard.boardSprints.isNotEmpty()

    /**
     * Type of the unfiltered board.
     */
    val type: Board.Type = unfilteredBoard.type
}
