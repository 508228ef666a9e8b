/*
 * Sends a column move to the board repository and maps the returned DisplayBoard into a State
 * reducer. Any repository error passes through the Single unchanged.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.domain

import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.State

import javax.inject.Inject
import rx.Single

internal class DefaultReorderColumn @Inject constructor(private val boardRepository: BoardRepository) :
    ReorderColumn {

    override fun execute(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        position: Int
    ): Single<(State) -> State> {
        return boardRepository.reorderColumn(boardId, moduleKey, columnId, position)
            .map(::updateDisplayBoard)
    }

    /**
     * Returns a function so that the caller can apply the server's board to whatever State is
     * current when the result arrives.
     */
    private fun updateDisplayBoard(displayBoard: DisplayBoard): (State) -> State {
        return { oldState -> oldState.copy(displayBoard = displayBoard) }
    }
}
