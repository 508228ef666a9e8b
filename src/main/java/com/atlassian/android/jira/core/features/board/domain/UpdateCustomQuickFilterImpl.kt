/*
 * Toggles one custom quick filter id in the selected board filters, saves the new selection, and
 * returns a stream of state reducers. The first reducer applies the new selection at once. Later
 * reducers come from loading the board with that selection and swap in its boards and quick filter
 * ids.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.data.BoardRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import java.util.TreeSet
import javax.inject.Inject
import rx.Observable

internal class UpdateCustomQuickFilterImpl @Inject constructor(
    private val boardRepository: BoardRepository,
    private val boardCommonsRepository: BoardCommonsRepository
) : UpdateCustomQuickFilter {
    override fun execute(
        filters: SelectedQuickFilterResult,
        boardId: Long,
        moduleKey: String,
        filterId: Long,
        isSelected: Boolean
    ): Observable<(State) -> State> {
        val newCustomQuickFiltersIds =
            if (isSelected) {
                filters.quickFilterIds + filterId
            } else {
                filters.quickFilterIds - filterId
            }

        // Wrapping in a TreeSet keeps the ids sorted and unique, so {7, 3} plus 5 becomes [3, 5,
        // 7], and removing an absent id leaves the ids as they were.
        val result =
            filters
                .copy(quickFilterIds = TreeSet(newCustomQuickFiltersIds))
        // The write happens when execute is called, not on subscription, so the selection is saved
        // even if the stream is never subscribed or the board load fails.
        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, result)
        // startWith puts the immediate selection reducer ahead of the board results. Each loaded
        // board replaces both boards and the quick filter ids, and the display board keeps its
        // other selected filter fields.
        return boardRepository
            .getBoard(
                boardIdentifier =
                    BoardIdentifier(
                        boardId = boardId,
                        moduleKey = moduleKey
                    ),
                source = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED,
                selectedFilters = result
            )
            .map { updatedBoard ->
                { state: State ->
                    State.displayBoard.updateOptional(state) { displayBoard ->
                        displayBoard.copy(
                            unfilteredBoard = updatedBoard.unfilteredBoard,
                            filteredBoard = updatedBoard.filteredBoard,
                            selectedFilters =
                                displayBoard.selectedFilters
                                    .copy(
                                        quickFilterIds = updatedBoard.selectedFilters.quickFilterIds
                                    )
                        )
                    }
                }
            }
            .startWith { state ->
                State.displayBoard.selectedFilters(state, Optional.of(result))
            }
    }
}
