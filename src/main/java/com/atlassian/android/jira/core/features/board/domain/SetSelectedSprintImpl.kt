/*
 * Selects one sprint, or none, as the board's sprint filter and returns a stream of state
 * reducers. The new filters are saved through BoardCommonsRepository as soon as execute runs, then
 * used to load the board. The first reducer emitted sets the new filters at once, and each board
 * loaded afterwards yields a reducer that swaps in its boards and sprint ids.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject
import rx.Observable
import java.util.TreeSet

internal class SetSelectedSprintImpl @Inject constructor(
    private val boardRepository: BoardRepository,
    private val boardCommonsRepository: BoardCommonsRepository
) : SetSelectedSprint {

    override fun execute(
        filters: SelectedQuickFilterResult,
        boardId: Long,
        moduleKey: String,
        sprintId: Long?
    ): Observable<(State) -> State> {
        val updatedFilters = filters.copy(
            sprintIds = TreeSet<Long>().apply {
                if (sprintId != null) add(sprintId)
            }
        )
        boardCommonsRepository.writeUsersSelectedFilters(
            id = boardId,
            moduleKey = moduleKey,
            selectedFilters = updatedFilters
        )

        // startWith puts the filter reducer ahead of any loaded board, so the selection shows
        // before loading ends.
        return boardRepository.getBoard(
            boardIdentifier = BoardIdentifier(
                boardId = boardId,
                moduleKey = moduleKey
            ),
            selectedFilters = updatedFilters,
            source = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED
        ).map { updatedBoard ->
            // Keep the current selected filters, only taking the sprint ids from the loaded board.
            { state: State ->
                State.displayBoard.updateOptional(state) { displayBoard ->
                    displayBoard.copy(
                        unfilteredBoard = updatedBoard.unfilteredBoard,
                        filteredBoard = updatedBoard.filteredBoard,
                        selectedFilters = displayBoard.selectedFilters.copy(sprintIds = updatedBoard.selectedFilters.sprintIds)
                    )
                }
            }
        }.startWith { state ->
            State.displayBoard.selectedFilters(state, Optional.of(updatedFilters))
        }
    }
}
