/*
 * Changes a board's swimlane strategy and emits state reducers: first one that clears the error
 * and marks loading, then one per board returned. Next-gen boards save the choice per user and
 * then reload the board, while other boards get it straight from setSwimlaneStrategy.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.DisplayBoard
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import rx.Observable

internal class SetSwimlaneStrategyImpl @Inject constructor(
    private val boardRepository: BoardRepository
) : SetSwimlaneStrategy {
    override fun execute(boardInfo: BoardInfo, swimlaneId: String): Observable<(State) -> State> =
        with(boardInfo) {
            if (isNextGen) {
                // andThen subscribes to getBoard only after the save completes, so the network
                // reload comes after the new strategy is stored.
                boardRepository.setUserSwimlaneStrategy(id, swimlaneId)
                    .andThen(
                        boardRepository.getBoard(
                            BoardIdentifier(id, moduleKey),
                            ResultSource.NETWORK_ONLY,
                            false
                        )
                    )
            } else {
                boardRepository.setSwimlaneStrategy(id, moduleKey, swimlaneId)
            }
        }.map(::updateDisplayBoard)
            .startWith { it.copy(error = null, isLoading = true) }

    /**
     * Replaces the whole displayBoard and ends the loading state set by startWith.
     */
    private fun updateDisplayBoard(displayBoard: DisplayBoard): (State) -> State {
        return { state: State ->
            state.copy(
                displayBoard = displayBoard,
                isLoading = false,
                error = null
            )
        }
    }
}
