package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional

import javax.inject.Inject
import rx.Observable

internal class ClearAllBoardFiltersImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository,
    private val boardRepository: BoardRepository
) : ClearAllBoardFilters {
    /**
     * The cleared selection is written when execute is called, not on subscription, so it is
     * stored even if the returned stream is never subscribed.
     */
    override fun execute(boardId: Long, moduleKey: String, filters: SelectedQuickFilterResult): Observable<(State) -> State> {
        // A default-constructed result stands for no selected filters and is reused for the write,
        // the fetch and both emitted reducers.
        val clearedFilters = SelectedQuickFilterResult()
        // persists the cleared filters for the board before fetching a fresh board with no selected filters
        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, clearedFilters)
        // startWith puts the cleared selection on the state before the board fetch emits. Each
        // later fetched board sets the same clearedFilters, so all emissions agree on the
        // selection.
        return boardRepository
            .getBoard(BoardIdentifier(boardId, moduleKey), ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED, clearedFilters)
            .map { freshBoard ->
                { state: State ->
                    State.displayBoard.updateOptional(state) { oldDisplayBoard ->
                        // emits the updated State with the fresh board and the same cleared filters
                        oldDisplayBoard.copy(
                            unfilteredBoard = freshBoard.unfilteredBoard,
                            filteredBoard = freshBoard.filteredBoard,
                            selectedFilters = clearedFilters
                        )
                    }
                }
            }
            .startWith { state ->
                // emit a state which has no quick filters selected
                State.displayBoard.selectedFilters(state, Optional.of(clearedFilters))
            }
    }
}
