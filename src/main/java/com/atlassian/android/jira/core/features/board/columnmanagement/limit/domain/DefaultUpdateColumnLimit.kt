/*
 * Asks the board repository to save new column limits and turns the board it returns into a state
 * reducer. The reducer swaps in that board and keeps every other field of the state unchanged.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.domain

import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.board.domain.State
import javax.inject.Inject
import rx.Single

class DefaultUpdateColumnLimit @Inject constructor(
    private val boardRepository: BoardRepository
) : UpdateColumnLimit {

    /**
     * Both limits are passed through as given, so a null max or min goes to the repository
     * unchanged. The Single emits a reducer rather than a new State, and a repository error
     * reaches the subscriber without being mapped.
     */
    override fun execute(
        boardId: Long,
        moduleKey: String,
        columnId: Long,
        maxLimit: Int?,
        minLimit: Int?
    ): Single<(State) -> State> = boardRepository.updateColumnLimits(boardId, moduleKey, columnId, maxLimit, minLimit)
        .map(::updateDisplayBoard)

    /**
     * The returned lambda captures the new board and ignores the incoming state's old board.
     */
    private fun updateDisplayBoard(displayBoard: DisplayBoard): (State) -> State = { state: State ->
        state.copy(displayBoard = displayBoard)
    }
}
