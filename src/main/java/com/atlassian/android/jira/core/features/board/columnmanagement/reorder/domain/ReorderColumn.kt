package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain

import com.atlassian.android.jira.core.features.board.domain.State

import rx.Single

/**
 * Results are returned as reducers, not a new State, so callers can apply them to the state
 * current at arrival.
 */
interface ReorderColumn {

    /**
     * Reorder the column with `columnId` by moving it to position
     * @param boardId The id of the board with the column to move
     * @param moduleKey The module key of the board
     * @param columnId The id of the column to move
     * @param position The position to place the column. Numbered from 1 to number of columns.
     */
    fun execute(boardId: Long, moduleKey: String, columnId: Long, position: Int): Single<(State) -> State>
}
