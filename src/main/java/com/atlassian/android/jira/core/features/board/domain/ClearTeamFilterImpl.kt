/*
 * Empties the selected team members, saves the result for the board and module key, and returns a
 * function that sets those filters on the displayed board state.
 */
package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.board.data.BoardCommonsRepository
import com.atlassian.android.jira.core.features.board.data.SelectedQuickFilterResult
import com.atlassian.mobilekit.javaextensions.Optional
import javax.inject.Inject

internal class ClearTeamFilterImpl @Inject constructor(
    private val boardCommonsRepository: BoardCommonsRepository
) : ClearTeamFilter {

    override fun execute(boardId: Long, moduleKey: String, filters: SelectedQuickFilterResult): (State) -> State {
        // Only the team members are emptied; copy keeps every other selected filter as given.
        val quickFilterResult = filters.copy(userAccountIds = emptyList())
        // The write happens during execute, so storage changes even if the returned function is
        // never applied.
        boardCommonsRepository.writeUsersSelectedFilters(boardId, moduleKey, quickFilterResult)
        return { state ->
            State.displayBoard.selectedFilters(state, Optional.of(quickFilterResult))
        }
    }
}
